package com.norroria.welreza.client.android.ui.auth.signup.agreement;

import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SignUpAgreementFragment_MembersInjector implements MembersInjector<SignUpAgreementFragment> {
  /**
   * Assigns the field directly, so navigator must stay non-private and visible from this package.
   */
  public static void injectNavigator(SignUpAgreementFragment instance,
      ExternalAppNavigator navigator) {
    instance.navigator = navigator;
  }
}
