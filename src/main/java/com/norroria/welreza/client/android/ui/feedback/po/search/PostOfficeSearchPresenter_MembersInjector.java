/*
 * Generated injector whose injectMembers does nothing; the presenter's base fields are set in
 * PostOfficeSearchPresenter_Factory.get() instead.
 */
package com.norroria.welreza.client.android.ui.feedback.po.search;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PostOfficeSearchPresenter_MembersInjector implements MembersInjector<PostOfficeSearchPresenter> {
  @Override
  public void injectMembers(PostOfficeSearchPresenter instance) {
  }
}
