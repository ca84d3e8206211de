/*
 * Implements member injection for ConfirmPhonePresenter with an empty body, so injectMembers
 * leaves the passed instance unchanged.
 */
package com.norroria.welreza.client.android.ui.shared.confirmation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ConfirmPhonePresenter_MembersInjector implements MembersInjector<ConfirmPhonePresenter> {
  @Override
  public void injectMembers(ConfirmPhonePresenter instance) {
  }
}
