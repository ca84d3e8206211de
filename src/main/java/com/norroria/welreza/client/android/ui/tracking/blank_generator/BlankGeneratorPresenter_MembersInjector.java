/*
 * Member injector for BlankGeneratorPresenter whose injectMembers sets no fields; the factory sets
 * the base-presenter fields itself.
 */
package com.norroria.welreza.client.android.ui.tracking.blank_generator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BlankGeneratorPresenter_MembersInjector implements MembersInjector<BlankGeneratorPresenter> {
  @Override
  public void injectMembers(BlankGeneratorPresenter instance) {
  }
}
