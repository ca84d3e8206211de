/*
 * Builds HomePm objects for Dagger from twenty dependencies. The constructor only stores one
 * provider per dependency. get() resolves all twenty at call time and hands the values to the
 * static newInstance, which passes them to the HomePm constructor in the same order. Nothing is
 * resolved when the factory is created, so building a dependency happens, and can fail, only
 * inside get().
 */
package com.norroria.welreza.client.android.ui.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.NetworkStateManager;
import ru.welreza.android.domain.c2cprof.C2CProfService;
import ru.welreza.android.domain.preferences.UserExperiencePreferences;
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences;
import ru.welreza.android.domain.provider.StringProvider;
import ru.welreza.android.domain.qr.QrCodeGenerationService;
import ru.welreza.android.domain.repository.AdvBannersRepository;
import ru.welreza.android.domain.repository.CalendarEventRepository;
import ru.welreza.android.domain.repository.HomeSectionsRepository;
import ru.welreza.android.domain.repository.NotificationCenterRepository;
import ru.welreza.android.domain.repository.SecureDataRepository;
import ru.welreza.android.domain.repository.TechbreakRepository;
import ru.welreza.android.domain.usecase.ud.GetCachedUser;
import ru.welreza.android.domain.usecase.ud.GetUserInfo;
import ru.welreza.android.repository.OpsBookingRepository;
import ru.welreza.android.repository.ProfileRepository;
import ru.welreza.android.repository.SettingsRepository;
import ru.welreza.feature.mobileads.MobileAdsFeatureInjector;
import ru.welreza.feature.qrAuth.ui.QrFeatureActivator;

/**
 * Each get() creates a new HomePm; the factory keeps providers only, never a built HomePm.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class HomePm_Factory implements Factory<HomePm> {
  /**
   * Provider fields follow HomePm's constructor parameter order, and the constructor, newInstance
   * and get() all repeat that order, so a new dependency has to be inserted at the same position
   * in all four places.
   */
  private Provider<AdvBannersRepository> advBannersRepositoryProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<QrFeatureActivator> qrFeatureActivatorProvider;

  private Provider<QrCodeGenerationService> qrCodeGenerationServiceProvider;

  private Provider<SecureDataRepository> secureDataRepositoryProvider;

  private Provider<NetworkStateManager> networkStateManagerProvider;

  private Provider<StringProvider> stringProviderProvider;

  private Provider<GetUserInfo> getUserInfoProvider;

  private Provider<GetCachedUser> getCachedUserProvider;

  private Provider<OpsBookingRepository> opsBookingRepositoryProvider;

  private Provider<HomeSectionsRepository> homeSectionsRepositoryProvider;

  private Provider<CalendarEventRepository> calendarEventRepositoryProvider;

  private Provider<NotificationCenterRepository> notificationCenterRepositoryProvider;

  private Provider<UserExperiencePreferences> userExperiencePreferencesProvider;

  private Provider<RemoteConfigPreferences> remoteConfigPreferencesProvider;

  private Provider<MobileAdsFeatureInjector> mobileAdsFeatureInjectorProvider;

  private Provider<ProfileRepository> profileRepositoryProvider;

  private Provider<TechbreakRepository> techbreakRepositoryProvider;

  private Provider<C2CProfService> c2cProfServiceProvider;

  /**
   * Only stores the providers and calls none of them, so creating the factory does no dependency
   * work. The arguments are not null-checked here; a null provider shows up as a
   * NullPointerException when get() dereferences it.
   */
  public HomePm_Factory(Provider<AdvBannersRepository> advBannersRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<QrFeatureActivator> qrFeatureActivatorProvider,
      Provider<QrCodeGenerationService> qrCodeGenerationServiceProvider,
      Provider<SecureDataRepository> secureDataRepositoryProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<StringProvider> stringProviderProvider,
      Provider<GetUserInfo> getUserInfoProvider,
      Provider<GetCachedUser> getCachedUserProvider,
      Provider<OpsBookingRepository> opsBookingRepositoryProvider,
      Provider<HomeSectionsRepository> homeSectionsRepositoryProvider,
      Provider<CalendarEventRepository> calendarEventRepositoryProvider,
      Provider<NotificationCenterRepository> notificationCenterRepositoryProvider,
      Provider<UserExperiencePreferences> userExperiencePreferencesProvider,
      Provider<RemoteConfigPreferences> remoteConfigPreferencesProvider,
      Provider<MobileAdsFeatureInjector> mobileAdsFeatureInjectorProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<TechbreakRepository> techbreakRepositoryProvider,
      Provider<C2CProfService> c2cProfServiceProvider) {
    // Every field has a distinct Provider type, so assigning a provider to the wrong field fails
    // to compile rather than mixing up dependencies.
    this.advBannersRepositoryProvider = advBannersRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.qrFeatureActivatorProvider = qrFeatureActivatorProvider;
    this.qrCodeGenerationServiceProvider = qrCodeGenerationServiceProvider;
    this.secureDataRepositoryProvider = secureDataRepositoryProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.stringProviderProvider = stringProviderProvider;
    this.getUserInfoProvider = getUserInfoProvider;
    this.getCachedUserProvider = getCachedUserProvider;
    this.opsBookingRepositoryProvider = opsBookingRepositoryProvider;
    this.homeSectionsRepositoryProvider = homeSectionsRepositoryProvider;
    this.calendarEventRepositoryProvider = calendarEventRepositoryProvider;
    this.notificationCenterRepositoryProvider = notificationCenterRepositoryProvider;
    this.userExperiencePreferencesProvider = userExperiencePreferencesProvider;
    this.remoteConfigPreferencesProvider = remoteConfigPreferencesProvider;
    this.mobileAdsFeatureInjectorProvider = mobileAdsFeatureInjectorProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.techbreakRepositoryProvider = techbreakRepositoryProvider;
    this.c2cProfServiceProvider = c2cProfServiceProvider;
  }

  /**
   * Static path that skips the providers: it takes resolved objects and calls the HomePm
   * constructor with them unchanged, so it needs no factory instance and performs no lookups.
   */
  public static HomePm newInstance(AdvBannersRepository advBannersRepository,
      SettingsRepository settingsRepository, AnalyticsManager analyticsManager,
      QrFeatureActivator qrFeatureActivator, QrCodeGenerationService qrCodeGenerationService,
      SecureDataRepository secureDataRepository, NetworkStateManager networkStateManager,
      StringProvider stringProvider, GetUserInfo getUserInfo, GetCachedUser getCachedUser,
      OpsBookingRepository opsBookingRepository, HomeSectionsRepository homeSectionsRepository,
      CalendarEventRepository calendarEventRepository,
      NotificationCenterRepository notificationCenterRepository,
      UserExperiencePreferences userExperiencePreferences,
      RemoteConfigPreferences remoteConfigPreferences, MobileAdsFeatureInjector mobileAdsFeatureInjector,
      ProfileRepository profileRepository, TechbreakRepository techbreakRepository,
      C2CProfService c2cProfService) {
    return new HomePm(advBannersRepository, settingsRepository, analyticsManager, qrFeatureActivator, qrCodeGenerationService, secureDataRepository, networkStateManager, stringProvider, getUserInfo, getCachedUser, opsBookingRepository, homeSectionsRepository, calendarEventRepository, notificationCenterRepository, userExperiencePreferences, remoteConfigPreferences, mobileAdsFeatureInjector, profileRepository, techbreakRepository, c2cProfService);
  }

  /**
   * Resolves every provider once per call, in constructor order, then delegates to newInstance;
   * two calls give two HomePm objects, which share a dependency only where its provider returns
   * the same object twice.
   */
  @Override
  public HomePm get() {
    // Java evaluates these arguments left to right, so if, for example, the eleventh provider
    // throws, the first ten have already been called, the exception propagates and no HomePm is
    // built.
    return newInstance(advBannersRepositoryProvider.get(), settingsRepositoryProvider.get(), analyticsManagerProvider.get(), qrFeatureActivatorProvider.get(), qrCodeGenerationServiceProvider.get(), secureDataRepositoryProvider.get(), networkStateManagerProvider.get(), stringProviderProvider.get(), getUserInfoProvider.get(), getCachedUserProvider.get(), opsBookingRepositoryProvider.get(), homeSectionsRepositoryProvider.get(), calendarEventRepositoryProvider.get(), notificationCenterRepositoryProvider.get(), userExperiencePreferencesProvider.get(), remoteConfigPreferencesProvider.get(), mobileAdsFeatureInjectorProvider.get(), profileRepositoryProvider.get(), techbreakRepositoryProvider.get(), c2cProfServiceProvider.get());
  }
}
