/*
 * Creates HelpPm objects for Dagger: get() takes one value from each of eight providers and passes
 * them, in constructor order, to newInstance, which calls the HelpPm constructor directly.
 */
package com.norroria.welreza.client.android.ui.help;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.AppPreferences;
import ru.welreza.android.domain.preferences.UserExperiencePreferences;
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences;
import ru.welreza.android.domain.provider.StringProvider;
import ru.welreza.android.domain.repository.NotificationCenterRepository;
import ru.welreza.android.domain.usecase.ud.GetUserInfo;
import ru.welreza.android.repository.SettingsRepository;

/**
 * Each get() call constructs a new HelpPm; the factory holds only providers and never keeps a
 * built object.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class HelpPm_Factory implements Factory<HelpPm> {
  /**
   * One provider per HelpPm constructor parameter, declared in the same order that get() and
   * newInstance use for their arguments.
   */
  private Provider<GetUserInfo> getUserInfoProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<StringProvider> stringProviderProvider;

  private Provider<NotificationCenterRepository> notificationCenterRepositoryProvider;

  private Provider<UserExperiencePreferences> userExperiencePreferencesProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  private Provider<RemoteConfigPreferences> remoteConfigPreferencesProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  /**
   * Lets a caller build a HelpPm from already resolved objects without any provider; the arguments
   * go to the constructor unchanged and in the same order.
   */
  public static HelpPm newInstance(GetUserInfo getUserInfo, AnalyticsManager analyticsManager,
      StringProvider stringProvider, NotificationCenterRepository notificationCenterRepository,
      UserExperiencePreferences userExperiencePreferences, SettingsRepository settingsRepository,
      RemoteConfigPreferences remoteConfigPreferences, AppPreferences appPreferences) {
    return new HelpPm(getUserInfo, analyticsManager, stringProvider, notificationCenterRepository, userExperiencePreferences, settingsRepository, remoteConfigPreferences, appPreferences);
  }

  @Override
  public HelpPm get() {
    // Resolves every provider at call time, left to right; whether a provider hands back a shared
    // or a fresh object depends on how it was bound, not on this factory.
    return newInstance(getUserInfoProvider.get(), analyticsManagerProvider.get(), stringProviderProvider.get(), notificationCenterRepositoryProvider.get(), userExperiencePreferencesProvider.get(), settingsRepositoryProvider.get(), remoteConfigPreferencesProvider.get(), appPreferencesProvider.get());
  }
}
