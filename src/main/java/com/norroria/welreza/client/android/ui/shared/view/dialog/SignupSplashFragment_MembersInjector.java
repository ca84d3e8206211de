/*
 * Injects the navigator into a SignupSplashFragment by asking the provider on each injectMembers
 * call. create wraps the constructor. The static injectMMainNavigator sets the same field from a
 * given provider without checking the instance for null.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog;

import com.norroria.welreza.client.android.ui.main.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupSplashFragment_MembersInjector implements MembersInjector<SignupSplashFragment> {
  private final Provider<MainNavigator> mMainNavigatorProvider;

  public SignupSplashFragment_MembersInjector(Provider<MainNavigator> mMainNavigatorProvider) {  
    assert mMainNavigatorProvider != null;
    this.mMainNavigatorProvider = mMainNavigatorProvider;
  }

  public static MembersInjector<SignupSplashFragment> create(Provider<MainNavigator> mMainNavigatorProvider) {  
      return new SignupSplashFragment_MembersInjector(mMainNavigatorProvider);
  }

  @Override
  public void injectMembers(SignupSplashFragment instance) {  
    // A null target fails at once with a NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mMainNavigator = mMainNavigatorProvider.get();
  }

  public static void injectMMainNavigator(SignupSplashFragment instance, Provider<MainNavigator> mMainNavigatorProvider) {
    instance.mMainNavigator = mMainNavigatorProvider.get();
  }
}
