/*
 * Dagger factory that assembles a GetNotificationsState from eight providers: notification and
 * push token preferences, the user device cache and API, the notification API, a PushObservable,
 * the SendPushToken use case and MobileApiUseCaseDeps. On each call, get resolves every provider
 * once, in the constructor's parameter order, and hands the results to newInstance, so every get
 * call builds a new GetNotificationsState. Unlike most factories here, it has no static create
 * method and its provider fields are not final, so it is made through its public constructor.
 */
package ru.welreza.android.domain.usecase.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.NotificationPreferences;
import ru.welreza.android.domain.preferences.PushTokenPreferences;
import ru.welreza.android.domain.provider.api.NotificationMobileApi;
import ru.welreza.android.domain.provider.api.UserDeviceMobileApi;
import ru.welreza.android.domain.provider.cache.UserDeviceCache;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.ns.SendPushToken;
import ru.welreza.android.domain.usecase.observables.PushObservable;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetNotificationsState_Factory implements Factory<GetNotificationsState> {
  // The provider fields are assigned only in the constructor and read only by get.
  private Provider<NotificationPreferences> preferencesProvider;

  private Provider<PushTokenPreferences> pushTokenPreferencesProvider;

  private Provider<UserDeviceCache> userDeviceCacheProvider;

  private Provider<UserDeviceMobileApi> userDeviceApiProvider;

  private Provider<NotificationMobileApi> notificationApiProvider;

  private Provider<PushObservable> pushObservableProvider;

  private Provider<SendPushToken> sendPushTokenProvider;

  private Provider<MobileApiUseCaseDeps> depsProvider;

  public GetNotificationsState_Factory(Provider<NotificationPreferences> preferencesProvider,
      Provider<PushTokenPreferences> pushTokenPreferencesProvider,
      Provider<UserDeviceCache> userDeviceCacheProvider,
      Provider<UserDeviceMobileApi> userDeviceApiProvider,
      Provider<NotificationMobileApi> notificationApiProvider,
      Provider<PushObservable> pushObservableProvider,
      Provider<SendPushToken> sendPushTokenProvider,
      Provider<MobileApiUseCaseDeps> depsProvider) {
    this.preferencesProvider = preferencesProvider;
    this.pushTokenPreferencesProvider = pushTokenPreferencesProvider;
    this.userDeviceCacheProvider = userDeviceCacheProvider;
    this.userDeviceApiProvider = userDeviceApiProvider;
    this.notificationApiProvider = notificationApiProvider;
    this.pushObservableProvider = pushObservableProvider;
    this.sendPushTokenProvider = sendPushTokenProvider;
    this.depsProvider = depsProvider;
  }

  @Override
  public GetNotificationsState get() {
    // Every provider is resolved again on each call. Whether it returns a new object or a shared
    // one depends on that provider, so two GetNotificationsState instances may or may not share,
    // for example, the same SendPushToken.
    return newInstance(preferencesProvider.get(), pushTokenPreferencesProvider.get(), userDeviceCacheProvider.get(), userDeviceApiProvider.get(), notificationApiProvider.get(), pushObservableProvider.get(), sendPushTokenProvider.get(), depsProvider.get());
  }

  // Argument order must match the GetNotificationsState constructor; all eight parameter types
  // differ, so a swapped order is caught at compile time.
  public static GetNotificationsState newInstance(NotificationPreferences preferences,
      PushTokenPreferences pushTokenPreferences, UserDeviceCache userDeviceCache,
      UserDeviceMobileApi userDeviceApi, NotificationMobileApi notificationApi,
      PushObservable pushObservable, SendPushToken sendPushToken, MobileApiUseCaseDeps deps) {
    return new GetNotificationsState(preferences, pushTokenPreferences, userDeviceCache, userDeviceApi, notificationApi, pushObservable, sendPushToken, deps);
  }
}
