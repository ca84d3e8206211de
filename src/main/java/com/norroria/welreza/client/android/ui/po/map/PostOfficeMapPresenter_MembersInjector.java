/*
 * Fulfills Dagger's MembersInjector contract for PostOfficeMapPresenter with a no-op;
 * PostOfficeMapPresenter_Factory.get sets the base-class fields instead.
 */
package com.norroria.welreza.client.android.ui.po.map;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class PostOfficeMapPresenter_MembersInjector implements MembersInjector<PostOfficeMapPresenter> {

  @Override
  public void injectMembers(PostOfficeMapPresenter instance) {
  }
}
