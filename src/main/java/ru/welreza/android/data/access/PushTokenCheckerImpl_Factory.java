/*
 * Lets Dagger build PushTokenCheckerImpl from six dependency providers. create wraps the providers
 * without resolving any of them, so nothing is fetched until get runs. Each get call asks every
 * provider once, in a fixed order, and passes the values to newInstance, which calls the
 * PushTokenCheckerImpl constructor. Whether the checker's collaborators are shared between calls
 * is decided by each provider's own binding, not by this class.
 */
package ru.welreza.android.data.access;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.provider.api.NotificationMobileApiImpl;
import ru.welreza.android.domain.preferences.AccessFlags;
import ru.welreza.android.domain.preferences.PushTokenPreferences;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.provider.api.PushTokenApi;
import ru.welreza.android.domain.usecase.ns.SendPushToken;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PushTokenCheckerImpl_Factory implements Factory<PushTokenCheckerImpl> {
  // The concrete NotificationMobileApiImpl is a separate binding from the PushTokenApi interface
  // below, so the two are resolved independently.
  private final Provider<NotificationMobileApiImpl> mobileApiProvider;

  private final Provider<PushTokenApi> apiProvider;

  private final Provider<AccessFlags> flagsProvider;

  private final Provider<PushTokenPreferences> preferencesProvider;

  private final Provider<SendPushToken> tokenProvider;

  private final Provider<CrashlyticsManager> managerProvider;

  public PushTokenCheckerImpl_Factory(Provider<NotificationMobileApiImpl> mobileApiProvider,
      Provider<PushTokenApi> apiProvider, Provider<AccessFlags> flagsProvider,
      Provider<PushTokenPreferences> preferencesProvider, Provider<SendPushToken> tokenProvider,
      Provider<CrashlyticsManager> managerProvider) {
    this.mobileApiProvider = mobileApiProvider;
    this.apiProvider = apiProvider;
    this.flagsProvider = flagsProvider;
    this.preferencesProvider = preferencesProvider;
    this.tokenProvider = tokenProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public PushTokenCheckerImpl get() {
    // The values must follow the order of newInstance's parameters, which mirrors the
    // PushTokenCheckerImpl constructor; a new instance of each dependency or a cached one comes
    // back depending on that provider.
    return newInstance(mobileApiProvider.get(), apiProvider.get(), flagsProvider.get(), preferencesProvider.get(), tokenProvider.get(), managerProvider.get());
  }

  public static PushTokenCheckerImpl_Factory create(
      Provider<NotificationMobileApiImpl> mobileApiProvider, Provider<PushTokenApi> apiProvider,
      Provider<AccessFlags> flagsProvider, Provider<PushTokenPreferences> preferencesProvider,
      Provider<SendPushToken> tokenProvider, Provider<CrashlyticsManager> managerProvider) {
    return new PushTokenCheckerImpl_Factory(mobileApiProvider, apiProvider, flagsProvider, preferencesProvider, tokenProvider, managerProvider);
  }

  public static PushTokenCheckerImpl newInstance(NotificationMobileApiImpl mobileApi,
      PushTokenApi api, AccessFlags flags, PushTokenPreferences preferences, SendPushToken token,
      CrashlyticsManager manager) {
    // Lets callers build the checker from ready-made instances without going through providers; it
    // is also the single place where the constructor is called.
    return new PushTokenCheckerImpl(mobileApi, api, flags, preferences, token, manager);
  }
}
