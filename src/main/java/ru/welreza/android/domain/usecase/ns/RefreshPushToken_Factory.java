/*
 * Dagger factory for RefreshPushToken. Each get() pulls the four constructor dependencies from
 * their providers, constructs a new instance, and runs the members injector on it before returning
 * it. Any members that the injector sets are therefore filled only after the constructor returns
 * and are unset while it runs.
 */
package ru.welreza.android.domain.usecase.ns;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.welreza.android.domain.provider.api.NotificationMobileApi;
import ru.welreza.android.domain.provider.api.PushTokenApi;
import ru.welreza.android.domain.provider.cache.PushTokenCache;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;

public final class RefreshPushToken_Factory implements Factory<RefreshPushToken> {
  /**
   * Applied to every instance get() creates, after construction.
   */
  private final MembersInjector<RefreshPushToken> refreshPushTokenMembersInjector;
  private final Provider<PushTokenApi> pushTokenApiProvider;
  private final Provider<PushTokenCache> pushTokenCacheProvider;
  private final Provider<NotificationMobileApi> notificationMobileApiProvider;
  private final Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider;

  public RefreshPushToken_Factory(
      MembersInjector<RefreshPushToken> refreshPushTokenMembersInjector,
      Provider<PushTokenApi> pushTokenApiProvider,
      Provider<PushTokenCache> pushTokenCacheProvider,
      Provider<NotificationMobileApi> notificationMobileApiProvider,
      Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider) {  
    // These asserts are checked only when assertions are enabled; with them off, a null argument
    // is stored and fails on first use in get().
    assert refreshPushTokenMembersInjector != null;
    this.refreshPushTokenMembersInjector = refreshPushTokenMembersInjector;
    assert pushTokenApiProvider != null;
    this.pushTokenApiProvider = pushTokenApiProvider;
    assert pushTokenCacheProvider != null;
    this.pushTokenCacheProvider = pushTokenCacheProvider;
    assert notificationMobileApiProvider != null;
    this.notificationMobileApiProvider = notificationMobileApiProvider;
    assert mobileApiUseCaseDepsProvider != null;
    this.mobileApiUseCaseDepsProvider = mobileApiUseCaseDepsProvider;
  }

  @Override 
  public RefreshPushToken get() {  
    // Providers are called in constructor parameter order on every call, so dependencies that
    // their providers do not scope are created anew for each RefreshPushToken.
    return MembersInjectors.injectMembers(refreshPushTokenMembersInjector, new RefreshPushToken(
        pushTokenApiProvider.get(), 
        pushTokenCacheProvider.get(), 
        notificationMobileApiProvider.get(), 
        mobileApiUseCaseDepsProvider.get()));
  }

  /**
   * Equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<RefreshPushToken> create(
      MembersInjector<RefreshPushToken> refreshPushTokenMembersInjector,
      Provider<PushTokenApi> pushTokenApiProvider,
      Provider<PushTokenCache> pushTokenCacheProvider,
      Provider<NotificationMobileApi> notificationMobileApiProvider,
      Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider) {  
    return new RefreshPushToken_Factory(refreshPushTokenMembersInjector, pushTokenApiProvider, pushTokenCacheProvider, notificationMobileApiProvider, mobileApiUseCaseDepsProvider);
  }
}
