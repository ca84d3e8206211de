package com.norroria.welreza.client.android.ui.common_files;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Injects nothing itself. The presenter's base members are set by the factory through
 * BasePresenterImpl_MembersInjector.
 */
@QualifierMetadata
@DaggerGenerated
public final class SimpleWebViewPresenter_MembersInjector implements MembersInjector<SimpleWebViewPresenter> {
  @Override
  public void injectMembers(SimpleWebViewPresenter instance) {
  }
}
