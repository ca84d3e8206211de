/*
 * Injects nothing: injectMembers is empty, because the presenter's own dependencies arrive through
 * its constructor and SignOut is injected by the factory.
 */
package com.norroria.welreza.client.android.ui.pc;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostalCodePresenter_MembersInjector implements MembersInjector<PostalCodePresenter> {
  @Override
  public void injectMembers(PostalCodePresenter instance) {
  }
}
