/*
 * Field injector for AttachImagePresenter with no setters of its own; the presenter's base fields
 * are set through BasePresenterImpl_MembersInjector instead.
 */
package com.norroria.welreza.client.android.ui.shared.view.image;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AttachImagePresenter_MembersInjector implements MembersInjector<AttachImagePresenter> {
  @Override
  public void injectMembers(AttachImagePresenter instance) {
  }
}
