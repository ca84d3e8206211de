/*
 * Fills the injected RefreshPushToken field of GcmAccessorService from a Provider, either on a
 * whole instance or through a static single-field method.
 */
package com.norroria.welreza.client.android.base.gcm;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.welreza.android.domain.usecase.ns.RefreshPushToken;

public final class GcmAccessorService_MembersInjector implements MembersInjector<GcmAccessorService> {
  private final Provider<RefreshPushToken> mRefreshPushTokenProvider;

  public GcmAccessorService_MembersInjector(Provider<RefreshPushToken> mRefreshPushTokenProvider) {
    // This assert only fires when Java assertions are enabled.
    assert mRefreshPushTokenProvider != null;
    this.mRefreshPushTokenProvider = mRefreshPushTokenProvider;
  }

  public static MembersInjector<GcmAccessorService> create(Provider<RefreshPushToken> mRefreshPushTokenProvider) {
    return new GcmAccessorService_MembersInjector(mRefreshPushTokenProvider);
  }

  @Override
  public void injectMembers(GcmAccessorService instance) {
    // A null instance fails fast with a clear message before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRefreshPushToken = mRefreshPushTokenProvider.get();
  }

  /**
   * Unlike injectMembers, this method does no null check, so a null instance raises a plain
   * NullPointerException.
   */
  public static void injectMRefreshPushToken(GcmAccessorService instance, Provider<RefreshPushToken> mRefreshPushTokenProvider) {
    instance.mRefreshPushToken = mRefreshPushTokenProvider.get();
  }
}
