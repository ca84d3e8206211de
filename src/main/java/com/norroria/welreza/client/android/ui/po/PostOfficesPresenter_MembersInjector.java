/*
 * Members injector for PostOfficesPresenter whose injectMembers sets nothing; the presenter gets
 * its dependencies through its constructor.
 */
package com.norroria.welreza.client.android.ui.po;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PostOfficesPresenter_MembersInjector
    implements MembersInjector<PostOfficesPresenter> {
  @Override
  public void injectMembers(PostOfficesPresenter instance) {
  }
}
