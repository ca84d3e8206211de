/*
 * Member injection for UserLocationTrackingPresenter of any view type; injectMembers has an empty
 * body, so it leaves the instance it receives as it was.
 */
package com.norroria.welreza.client.android.ui.shared.location;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class UserLocationTrackingPresenter_MembersInjector<V extends UserLocationTrackingView> implements MembersInjector<UserLocationTrackingPresenter<V>> {
  @Override
  public void injectMembers(UserLocationTrackingPresenter<V> instance) {
  }
}
