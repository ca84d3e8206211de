/*
 * Fills LocationSettingsFragment's mExternalAppNavigator from a Provider;
 * DaggerSmsPermissionComponent builds this injector through create with its cached navigator
 * provider. injectMembers rejects a null fragment with NullPointerException, then calls get() once
 * per injection.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog;

import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationSettingsFragment_MembersInjector implements MembersInjector<LocationSettingsFragment> {
  private final Provider<ExternalAppNavigator> mExternalAppNavigatorProvider;

  public LocationSettingsFragment_MembersInjector(Provider<ExternalAppNavigator> mExternalAppNavigatorProvider) {
    // The assert takes effect only when assertions are enabled; otherwise a null provider shows up
    // at the first get().
    assert mExternalAppNavigatorProvider != null;
    this.mExternalAppNavigatorProvider = mExternalAppNavigatorProvider;
  }

  public static MembersInjector<LocationSettingsFragment> create(Provider<ExternalAppNavigator> mExternalAppNavigatorProvider) {
    return new LocationSettingsFragment_MembersInjector(mExternalAppNavigatorProvider);
  }

  @Override
  public void injectMembers(LocationSettingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mExternalAppNavigator = mExternalAppNavigatorProvider.get();
  }

  /**
   * Static form that skips the null check on the fragment.
   */
  public static void injectMExternalAppNavigator(LocationSettingsFragment instance, Provider<ExternalAppNavigator> mExternalAppNavigatorProvider) {
    instance.mExternalAppNavigator = mExternalAppNavigatorProvider.get();
  }
}
