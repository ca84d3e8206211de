/*
 * Produces a MorePm from eleven dependencies. The static create, or the constructor, keeps one
 * provider per dependency. Every get asks each provider for a value, casts it to the matching
 * constructor parameter type and passes the values through newInstance, which calls the MorePm
 * constructor with the same eleven arguments in the same order. Nothing is cached here, so each
 * get builds a new MorePm; whether its dependencies are shared depends on the providers handed in.
 */
package com.norroria.welreza.client.android.ui.more;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.NetworkStateManager;
import ru.welreza.android.domain.helper.ConnectivityHelper;
import ru.welreza.android.domain.manager.MobileAccountManager;
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences;
import ru.welreza.android.domain.provider.StringProvider;
import ru.welreza.android.domain.repository.AdvBannersRepository;
import ru.welreza.android.domain.repository.HomeSectionsRepository;
import ru.welreza.android.domain.usecase.ud.GetCachedUser;
import ru.welreza.android.repository.OpsBookingRepository;
import ru.welreza.android.repository.SettingsRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MorePm_Factory implements Factory<MorePm> {
  // All eleven provider fields are raw and are assigned only by the constructor; get reads them in
  // declaration order.
  private Provider advBannersRepositoryProvider;

  private Provider getCachedUserProvider;

  private Provider opsBookingRepositoryProvider;

  private Provider remoteConfigPreferencesProvider;

  private Provider mobileAccountManagerProvider;

  private Provider connectivityHelperProvider;

  private Provider analyticsManagerProvider;

  private Provider stringProviderProvider;

  private Provider networkStateManagerProvider;

  private Provider settingsRepositoryProvider;

  private Provider homeSectionsRepositoryProvider;

  // Arguments are positional and untyped. Swapping, say, the analytics and string providers still
  // compiles, and the mistake shows up only as a ClassCastException in get.
  public MorePm_Factory(Provider advBannersRepositoryProvider, Provider getCachedUserProvider,
      Provider opsBookingRepositoryProvider, Provider remoteConfigPreferencesProvider,
      Provider mobileAccountManagerProvider, Provider connectivityHelperProvider,
      Provider analyticsManagerProvider, Provider stringProviderProvider,
      Provider networkStateManagerProvider, Provider settingsRepositoryProvider,
      Provider homeSectionsRepositoryProvider) {
    this.advBannersRepositoryProvider = advBannersRepositoryProvider;
    this.getCachedUserProvider = getCachedUserProvider;
    this.opsBookingRepositoryProvider = opsBookingRepositoryProvider;
    this.remoteConfigPreferencesProvider = remoteConfigPreferencesProvider;
    this.mobileAccountManagerProvider = mobileAccountManagerProvider;
    this.connectivityHelperProvider = connectivityHelperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.stringProviderProvider = stringProviderProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.homeSectionsRepositoryProvider = homeSectionsRepositoryProvider;
  }

  // Takes the same argument order as the constructor and forwards the arguments unchanged.
  public static MorePm_Factory create(Provider advBannersRepositoryProvider,
      Provider getCachedUserProvider, Provider opsBookingRepositoryProvider,
      Provider remoteConfigPreferencesProvider, Provider mobileAccountManagerProvider,
      Provider connectivityHelperProvider, Provider analyticsManagerProvider,
      Provider stringProviderProvider, Provider networkStateManagerProvider,
      Provider settingsRepositoryProvider, Provider homeSectionsRepositoryProvider) {
    return new MorePm_Factory(advBannersRepositoryProvider, getCachedUserProvider, opsBookingRepositoryProvider, remoteConfigPreferencesProvider, mobileAccountManagerProvider, connectivityHelperProvider, analyticsManagerProvider, stringProviderProvider, networkStateManagerProvider, settingsRepositoryProvider, homeSectionsRepositoryProvider);
  }

  @Override
  public MorePm get() {
    // Calls all eleven providers in sequence. If any provider throws, no MorePm is created and the
    // exception propagates to the caller.
    return newInstance((AdvBannersRepository) advBannersRepositoryProvider.get(), (GetCachedUser) getCachedUserProvider.get(), (OpsBookingRepository) opsBookingRepositoryProvider.get(), (RemoteConfigPreferences) remoteConfigPreferencesProvider.get(), (MobileAccountManager) mobileAccountManagerProvider.get(), (ConnectivityHelper) connectivityHelperProvider.get(), (AnalyticsManager) analyticsManagerProvider.get(), (StringProvider) stringProviderProvider.get(), (NetworkStateManager) networkStateManagerProvider.get(), (SettingsRepository) settingsRepositoryProvider.get(), (HomeSectionsRepository) homeSectionsRepositoryProvider.get());
  }

  // This parameter order is the one MorePm's constructor expects. When a dependency is added or
  // removed, keep this list, get, create and the constructor in step.
  public static MorePm newInstance(AdvBannersRepository advBannersRepository,
      GetCachedUser getCachedUser, OpsBookingRepository opsBookingRepository,
      RemoteConfigPreferences remoteConfigPreferences, MobileAccountManager mobileAccountManager,
      ConnectivityHelper connectivityHelper, AnalyticsManager analyticsManager,
      StringProvider stringProvider, NetworkStateManager networkStateManager,
      SettingsRepository settingsRepository, HomeSectionsRepository homeSectionsRepository) {
    return new MorePm(advBannersRepository, getCachedUser, opsBookingRepository, remoteConfigPreferences, mobileAccountManager, connectivityHelper, analyticsManager, stringProvider, networkStateManager, settingsRepository, homeSectionsRepository);
  }
}
