/*
 * Builds MainPm objects for Dagger from eleven dependencies. The constructor is private, so
 * factories come from create(), which only stores the providers. get() resolves all eleven in
 * constructor order and passes the values to newInstance, which calls the MainPm constructor. Each
 * get() yields a separate MainPm.
 */
package com.norroria.welreza.client.android.ui.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.NetworkStateManager;
import ru.welreza.android.data.service.onboarding.ServiceOnboardingService;
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences;
import ru.welreza.android.domain.provider.StringProvider;
import ru.welreza.android.domain.provider.cache.UserDeviceCache;
import ru.welreza.android.domain.qr.QrCodeGenerationService;
import ru.welreza.android.domain.repository.TechbreakRepository;
import ru.welreza.android.domain.usecase.ud.GetUserInfo;
import ru.welreza.android.repository.SettingsRepository;
import ru.welreza.android.repository.SuggestsRepository;
import ru.welreza.feature.qrAuth.ui.QrFeatureActivator;

/**
 * Holds providers only; no MainPm is kept between calls.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class MainPm_Factory implements Factory<MainPm> {
  /**
   * Field order mirrors MainPm's constructor parameters; the constructor, create, newInstance and
   * get() all repeat that order, so a new dependency must be added at the same position in each.
   */
  private Provider<SuggestsRepository> suggestsRepositoryProvider;

  private Provider<ServiceOnboardingService> serviceOnboardingServiceProvider;

  private Provider<UserDeviceCache> userDeviceCacheProvider;

  private Provider<RemoteConfigPreferences> remoteConfigPreferencesProvider;

  private Provider<NetworkStateManager> networkStateManagerProvider;

  private Provider<GetUserInfo> getUserInfoProvider;

  private Provider<QrFeatureActivator> qrFeatureActivatorProvider;

  private Provider<QrCodeGenerationService> qrCodeGenerationServiceProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  private Provider<TechbreakRepository> techbreakRepositoryProvider;

  private Provider<StringProvider> stringProviderProvider;

  /**
   * Private, so code outside this class obtains a factory through create(); it only stores the
   * providers and resolves none of them.
   */
  private MainPm_Factory(Provider<SuggestsRepository> suggestsRepositoryProvider,
      Provider<ServiceOnboardingService> serviceOnboardingServiceProvider,
      Provider<UserDeviceCache> userDeviceCacheProvider,
      Provider<RemoteConfigPreferences> remoteConfigPreferencesProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<GetUserInfo> getUserInfoProvider,
      Provider<QrFeatureActivator> qrFeatureActivatorProvider,
      Provider<QrCodeGenerationService> qrCodeGenerationServiceProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<TechbreakRepository> techbreakRepositoryProvider,
      Provider<StringProvider> stringProviderProvider) {
    // Each field has its own Provider type, so a mismatched assignment is a compile error.
    this.suggestsRepositoryProvider = suggestsRepositoryProvider;
    this.serviceOnboardingServiceProvider = serviceOnboardingServiceProvider;
    this.userDeviceCacheProvider = userDeviceCacheProvider;
    this.remoteConfigPreferencesProvider = remoteConfigPreferencesProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.getUserInfoProvider = getUserInfoProvider;
    this.qrFeatureActivatorProvider = qrFeatureActivatorProvider;
    this.qrCodeGenerationServiceProvider = qrCodeGenerationServiceProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.techbreakRepositoryProvider = techbreakRepositoryProvider;
    this.stringProviderProvider = stringProviderProvider;
  }

  /**
   * Passes the same eleven providers through unchanged and calls none of them, so building each
   * dependency waits until get().
   */
  public static MainPm_Factory create(Provider<SuggestsRepository> suggestsRepositoryProvider,
      Provider<ServiceOnboardingService> serviceOnboardingServiceProvider,
      Provider<UserDeviceCache> userDeviceCacheProvider,
      Provider<RemoteConfigPreferences> remoteConfigPreferencesProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<GetUserInfo> getUserInfoProvider,
      Provider<QrFeatureActivator> qrFeatureActivatorProvider,
      Provider<QrCodeGenerationService> qrCodeGenerationServiceProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<TechbreakRepository> techbreakRepositoryProvider,
      Provider<StringProvider> stringProviderProvider) {
    return new MainPm_Factory(suggestsRepositoryProvider, serviceOnboardingServiceProvider, userDeviceCacheProvider, remoteConfigPreferencesProvider, networkStateManagerProvider, getUserInfoProvider, qrFeatureActivatorProvider, qrCodeGenerationServiceProvider, settingsRepositoryProvider, techbreakRepositoryProvider, stringProviderProvider);
  }

  /**
   * Bypasses the providers: takes resolved dependencies and constructs a MainPm with them in the
   * given order, without null checks of its own.
   */
  public static MainPm newInstance(SuggestsRepository suggestsRepository,
      ServiceOnboardingService serviceOnboardingService, UserDeviceCache userDeviceCache,
      RemoteConfigPreferences remoteConfigPreferences, NetworkStateManager networkStateManager,
      GetUserInfo getUserInfo, QrFeatureActivator qrFeatureActivator,
      QrCodeGenerationService qrCodeGenerationService, SettingsRepository settingsRepository,
      TechbreakRepository techbreakRepository, StringProvider stringProvider) {
    return new MainPm(suggestsRepository, serviceOnboardingService, userDeviceCache, remoteConfigPreferences, networkStateManager, getUserInfo, qrFeatureActivator, qrCodeGenerationService, settingsRepository, techbreakRepository, stringProvider);
  }

  /**
   * Calls each provider once per invocation, left to right; two get() calls make two MainPm
   * objects and call each provider twice, and whether both calls return the same object depends on
   * that provider's binding.
   */
  @Override
  public MainPm get() {
    // Arguments are evaluated left to right, so if stringProviderProvider, the last one, throws,
    // the ten earlier providers have already been called and no MainPm is built.
    return newInstance(suggestsRepositoryProvider.get(), serviceOnboardingServiceProvider.get(), userDeviceCacheProvider.get(), remoteConfigPreferencesProvider.get(), networkStateManagerProvider.get(), getUserInfoProvider.get(), qrFeatureActivatorProvider.get(), qrCodeGenerationServiceProvider.get(), settingsRepositoryProvider.get(), techbreakRepositoryProvider.get(), stringProviderProvider.get());
  }
}
