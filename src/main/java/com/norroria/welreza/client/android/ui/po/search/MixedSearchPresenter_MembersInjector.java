/*
 * Member injector for MixedSearchPresenter whose injectMembers sets nothing; the factory performs
 * all field injection itself.
 */
package com.norroria.welreza.client.android.ui.po.search;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class MixedSearchPresenter_MembersInjector implements MembersInjector<MixedSearchPresenter> {
  @Override
  public void injectMembers(MixedSearchPresenter instance) {
  }
}
