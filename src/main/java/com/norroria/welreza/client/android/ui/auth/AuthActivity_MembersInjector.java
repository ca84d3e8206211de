/*
 * Fills the AuthNavigator field of AuthActivity from the provider given to create or the
 * constructor, calling get() once per injection. The instance method rejects a null activity; the
 * static helper does not.
 */
package com.norroria.welreza.client.android.ui.auth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  private final Provider<AuthNavigator> mAuthNavigatorProvider;

  public AuthActivity_MembersInjector(Provider<AuthNavigator> mAuthNavigatorProvider) {
    assert mAuthNavigatorProvider != null;
    this.mAuthNavigatorProvider = mAuthNavigatorProvider;
  }

  public static MembersInjector<AuthActivity> create(Provider<AuthNavigator> mAuthNavigatorProvider) {
    return new AuthActivity_MembersInjector(mAuthNavigatorProvider);
  }

  @Override
  public void injectMembers(AuthActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment requires mAuthNavigator to be non-private in AuthActivity, which is in
    // this same package.
    instance.mAuthNavigator = mAuthNavigatorProvider.get();
  }

  public static void injectMAuthNavigator(
      AuthActivity instance, Provider<AuthNavigator> mAuthNavigatorProvider) {
    instance.mAuthNavigator = mAuthNavigatorProvider.get();
  }
}
