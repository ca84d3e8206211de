/*
 * Member injector for PostServiceGroupPresenter whose injectMembers does nothing; the presenter's
 * inherited members are set by PostServiceGroupPresenter_Factory.get instead.
 */
package com.norroria.welreza.client.android.ui.po.services;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostServiceGroupPresenter_MembersInjector implements MembersInjector<PostServiceGroupPresenter> {
  @Override
  public void injectMembers(PostServiceGroupPresenter instance) {
  }
}
