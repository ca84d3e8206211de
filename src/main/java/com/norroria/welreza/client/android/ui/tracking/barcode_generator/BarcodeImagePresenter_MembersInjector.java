/*
 * Member injector for BarcodeImagePresenter whose injectMembers sets nothing; the base-presenter
 * fields are set by the factory or the component instead.
 */
package com.norroria.welreza.client.android.ui.tracking.barcode_generator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BarcodeImagePresenter_MembersInjector implements MembersInjector<BarcodeImagePresenter> {
  @Override
  public void injectMembers(BarcodeImagePresenter instance) {
  }
}
