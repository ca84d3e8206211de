/*
 * Members injector for MainPresenter whose injectMembers does nothing, as MainPresenter takes
 * every dependency through its constructor.
 */
package com.norroria.welreza.client.android.ui.main;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  @Override
  public void injectMembers(MainPresenter instance) {
  }
}
