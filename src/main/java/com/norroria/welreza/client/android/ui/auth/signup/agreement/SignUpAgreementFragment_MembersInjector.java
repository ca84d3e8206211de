/*
 * Sets the fragment's navigator field to an ExternalAppNavigator taken from a Dagger Provider. The
 * fragment must already exist, because the value is written into its field after construction and
 * not passed to a constructor.
 */
package com.norroria.welreza.client.android.ui.auth.signup.agreement;

import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SignUpAgreementFragment_MembersInjector implements MembersInjector<SignUpAgreementFragment> {
  private final Provider<ExternalAppNavigator> navigatorProvider;

  public SignUpAgreementFragment_MembersInjector(Provider<ExternalAppNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<SignUpAgreementFragment> create(Provider<ExternalAppNavigator> navigatorProvider) {
    return new SignUpAgreementFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(SignUpAgreementFragment instance) {
    // Calls get on the provider at every injection, so whether fragments share one navigator
    // depends on how that provider is bound.
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Static, so code that already holds a navigator can set the field without a provider. The field
   * must stay visible from this package.
   */
  public static void injectNavigator(SignUpAgreementFragment instance,
      ExternalAppNavigator navigator) {
    instance.navigator = navigator;
  }
}
