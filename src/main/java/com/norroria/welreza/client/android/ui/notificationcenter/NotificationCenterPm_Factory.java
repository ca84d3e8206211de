/*
 * Creates NotificationCenterPm objects from five dependencies: a repository, a notification
 * manager, analytics, settings and a mobile-ads injector. The constructor is private, so instances
 * come only from the static create. get pulls one value from each stored provider and passes them
 * to newInstance, which calls the NotificationCenterPm constructor. Each get produces a new
 * object.
 */
package com.norroria.welreza.client.android.ui.notificationcenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.push.NotificationManager;
import ru.welreza.android.domain.repository.NotificationCenterRepository;
import ru.welreza.android.repository.SettingsRepository;
import ru.welreza.feature.mobileads.MobileAdsFeatureInjector;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationCenterPm_Factory implements Factory<NotificationCenterPm> {
  // The fields are raw, but the constructor accepts only typed providers, so the casts in get
  // match what was passed in.
  private Provider repositoryProvider;

  private Provider notificationManagerProvider;

  private Provider analyticsManagerProvider;

  private Provider settingsRepositoryProvider;

  private Provider mobileAdsFeatureInjectorProvider;

  // Private, so create is the only way to obtain a factory.
  private NotificationCenterPm_Factory(Provider<NotificationCenterRepository> repositoryProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<MobileAdsFeatureInjector> mobileAdsFeatureInjectorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.mobileAdsFeatureInjectorProvider = mobileAdsFeatureInjectorProvider;
  }

  public static NotificationCenterPm_Factory create(
      Provider<NotificationCenterRepository> repositoryProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<MobileAdsFeatureInjector> mobileAdsFeatureInjectorProvider) {
    return new NotificationCenterPm_Factory(repositoryProvider, notificationManagerProvider, analyticsManagerProvider, settingsRepositoryProvider, mobileAdsFeatureInjectorProvider);
  }

  @Override
  public NotificationCenterPm get() {
    // Providers are queried in parameter order: repository, notification manager, analytics,
    // settings, then the ads injector.
    return newInstance((NotificationCenterRepository) repositoryProvider.get(), (NotificationManager) notificationManagerProvider.get(), (AnalyticsManager) analyticsManagerProvider.get(), (SettingsRepository) settingsRepositoryProvider.get(), (MobileAdsFeatureInjector) mobileAdsFeatureInjectorProvider.get());
  }

  // Usable without providers when all five values are already at hand.
  public static NotificationCenterPm newInstance(
      NotificationCenterRepository repository, NotificationManager notificationManager,
      AnalyticsManager analyticsManager, SettingsRepository settingsRepository,
      MobileAdsFeatureInjector mobileAdsFeatureInjector) {
    return new NotificationCenterPm(repository, notificationManager, analyticsManager, settingsRepository, mobileAdsFeatureInjector);
  }
}
