/*
 * Sets the mPermissionUtils field of a NotificationsFragment from a Provider, either through
 * injectMembers on an instance made by create or through the static injectMPermissionUtils.
 */
package com.norroria.welreza.client.android.ui.setting.notifications;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.welreza.android.utils.PermissionUtils;

public final class NotificationsFragment_MembersInjector
    implements MembersInjector<NotificationsFragment> {
  private final Provider<PermissionUtils> mPermissionUtilsProvider;

  public NotificationsFragment_MembersInjector(
      Provider<PermissionUtils> mPermissionUtilsProvider) {
    // Checked only with assertions enabled; create passes its argument through unchecked.
    assert mPermissionUtilsProvider != null;
    this.mPermissionUtilsProvider = mPermissionUtilsProvider;
  }

  public static MembersInjector<NotificationsFragment> create(
      Provider<PermissionUtils> mPermissionUtilsProvider) {
    return new NotificationsFragment_MembersInjector(mPermissionUtilsProvider);
  }

  @Override
  public void injectMembers(NotificationsFragment instance) {
    // A null instance is rejected up front with a message that names the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every call, so injecting the same fragment twice may assign a
    // different PermissionUtils.
    instance.mPermissionUtils = mPermissionUtilsProvider.get();
  }

  /**
   * Unlike injectMembers, this has no explicit null check, so a null instance fails with a plain
   * NullPointerException.
   */
  public static void injectMPermissionUtils(
      NotificationsFragment instance, Provider<PermissionUtils> mPermissionUtilsProvider) {
    instance.mPermissionUtils = mPermissionUtilsProvider.get();
  }
}
