/*
 * Dagger MembersInjector for TrackedItemDetailsPresenter whose injectMembers leaves the instance
 * untouched; dependencies arrive through TrackedItemDetailsPresenter_Factory instead.
 */
package com.norroria.welreza.client.android.ui.tracking.details;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TrackedItemDetailsPresenter_MembersInjector implements MembersInjector<TrackedItemDetailsPresenter> {

  @Override
  public void injectMembers(TrackedItemDetailsPresenter instance) {
  }
}
