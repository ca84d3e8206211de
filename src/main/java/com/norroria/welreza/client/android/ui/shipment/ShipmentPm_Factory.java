/*
 * Dagger factory that builds a ShipmentPm from seven providers. The instance keeps the providers
 * given to create or to the constructor. Each get call asks every provider for a value and passes
 * the values, in a fixed order, to newInstance, which calls the ShipmentPm constructor directly.
 * Nothing is cached here, so each get yields a new ShipmentPm, and whether its dependencies are
 * shared depends on the providers supplied.
 */
package com.norroria.welreza.client.android.ui.shipment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.NetworkStateManager;
import ru.welreza.android.domain.c2cprof.C2CProfService;
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.provider.StringProvider;
import ru.welreza.android.domain.usecase.ud.GetCachedUser;
import ru.welreza.android.repository.ProfileRepository;
import ru.welreza.android.repository.SettingsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShipmentPm_Factory implements Factory<ShipmentPm> {
  private Provider<SettingsRepository> settingsRepositoryProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<GetCachedUser> getCachedUserProvider;

  private Provider<ProfileRepository> profileRepositoryProvider;

  private Provider<StringProvider> stringProviderProvider;

  private Provider<NetworkStateManager> networkStateManagerProvider;

  private Provider<C2CProfService> c2CProfServiceProvider;

  /**
   * Stores the providers without calling them; no dependency is resolved until get runs.
   */
  public ShipmentPm_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<GetCachedUser> getCachedUserProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<StringProvider> stringProviderProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<C2CProfService> c2CProfServiceProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.getCachedUserProvider = getCachedUserProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.stringProviderProvider = stringProviderProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.c2CProfServiceProvider = c2CProfServiceProvider;
  }

  /**
   * Static entry point that is equivalent to calling the constructor with the same providers.
   */
  public static ShipmentPm_Factory create(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<GetCachedUser> getCachedUserProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<StringProvider> stringProviderProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<C2CProfService> c2CProfServiceProvider) {
    return new ShipmentPm_Factory(settingsRepositoryProvider, analyticsManagerProvider, getCachedUserProvider, profileRepositoryProvider, stringProviderProvider, networkStateManagerProvider, c2CProfServiceProvider);
  }

  @Override
  public ShipmentPm get() {
    // Providers are asked in the same order as newInstance's parameters, so any side effects of
    // their get calls happen in that order, once per get.
    return newInstance(settingsRepositoryProvider.get(), analyticsManagerProvider.get(), getCachedUserProvider.get(), profileRepositoryProvider.get(), stringProviderProvider.get(), networkStateManagerProvider.get(), c2CProfServiceProvider.get());
  }

  /**
   * Skips the providers entirely, for callers that already hold all seven dependencies; it builds
   * a new ShipmentPm on every call.
   */
  public static ShipmentPm newInstance(SettingsRepository settingsRepository,
      AnalyticsManager analyticsManager, GetCachedUser getCachedUser,
      ProfileRepository profileRepository, StringProvider stringProvider,
      NetworkStateManager networkStateManager, C2CProfService c2cProfService) {
    return new ShipmentPm(settingsRepository, analyticsManager, getCachedUser, profileRepository, stringProvider, networkStateManager, c2cProfService);
  }
}
