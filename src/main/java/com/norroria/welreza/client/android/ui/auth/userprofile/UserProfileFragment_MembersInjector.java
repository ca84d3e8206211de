/*
 * Dagger members injector that sets a UserProfileFragment's permission helper field from a
 * provider. injectMembers rejects a null fragment and calls the provider once per injection, so
 * the fragment gets whatever the provider returns at that moment. The static
 * injectMPermissionUtils makes the same assignment without the null check.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.welreza.android.utils.PermissionUtils;

public final class UserProfileFragment_MembersInjector implements MembersInjector<UserProfileFragment> {
  private final Provider<PermissionUtils> mPermissionUtilsProvider;

  public UserProfileFragment_MembersInjector(Provider<PermissionUtils> mPermissionUtilsProvider) {
    // The assert is checked only when assertions are enabled; otherwise a null provider surfaces
    // as a NullPointerException on the first injection.
    assert mPermissionUtilsProvider != null;
    this.mPermissionUtilsProvider = mPermissionUtilsProvider;
  }

  public static MembersInjector<UserProfileFragment> create(Provider<PermissionUtils> mPermissionUtilsProvider) {
    return new UserProfileFragment_MembersInjector(mPermissionUtilsProvider);
  }

  @Override
  public void injectMembers(UserProfileFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPermissionUtils = mPermissionUtilsProvider.get();
  }

  public static void injectMPermissionUtils(UserProfileFragment instance, Provider<PermissionUtils> mPermissionUtilsProvider) {
    instance.mPermissionUtils = mPermissionUtilsProvider.get();
  }
}
