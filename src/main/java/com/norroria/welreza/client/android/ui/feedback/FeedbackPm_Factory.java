/*
 * Dagger factory that builds a FeedbackPm from four dependencies: a settings repository, the user
 * info use case, the analytics manager and remote config preferences. The constructor is private,
 * so instances come only from create(), which stores the four providers. get() then pulls one
 * value from each provider and passes them to newInstance, which calls the FeedbackPm constructor
 * in that same argument order.
 */
package com.norroria.welreza.client.android.ui.feedback;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences;
import ru.welreza.android.domain.usecase.ud.GetUserInfo;
import ru.welreza.android.repository.SettingsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeedbackPm_Factory implements Factory<FeedbackPm> {
  /**
   * The provider fields are not final; they are set only in the constructor, and nothing here
   * reassigns them.
   */
  private Provider<SettingsRepository> repositoryProvider;

  private Provider<GetUserInfo> infoProvider;

  private Provider<AnalyticsManager> managerProvider;

  private Provider<RemoteConfigPreferences> preferencesProvider;

  private FeedbackPm_Factory(Provider<SettingsRepository> repositoryProvider,
      Provider<GetUserInfo> infoProvider, Provider<AnalyticsManager> managerProvider,
      Provider<RemoteConfigPreferences> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.infoProvider = infoProvider;
    this.managerProvider = managerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static FeedbackPm_Factory create(Provider<SettingsRepository> repositoryProvider,
      Provider<GetUserInfo> infoProvider, Provider<AnalyticsManager> managerProvider,
      Provider<RemoteConfigPreferences> preferencesProvider) {
    return new FeedbackPm_Factory(repositoryProvider, infoProvider, managerProvider,
        preferencesProvider);
  }

  /**
   * Skips the providers, so a caller that already holds the four dependencies can build a
   * FeedbackPm directly.
   */
  public static FeedbackPm newInstance(SettingsRepository repository, GetUserInfo info,
      AnalyticsManager manager, RemoteConfigPreferences preferences) {
    return new FeedbackPm(repository, info, manager, preferences);
  }

  @Override
  public FeedbackPm get() {
    return newInstance(repositoryProvider.get(), infoProvider.get(), managerProvider.get(),
        preferencesProvider.get());
  }
}
