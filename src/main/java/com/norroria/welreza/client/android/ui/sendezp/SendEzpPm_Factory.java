/*
 * Creates SendEzpPm objects for Dagger from nine providers, covering settings, the
 * SendEzpRepository, GetCachedUser, strings, the AppMetricaEcommerceManager, media processing,
 * SendEzpPreferences, the general events source container and analytics. The constructor only
 * stores the providers. Each get() reads all nine in constructor order and passes the values to
 * newInstance, which calls the SendEzpPm constructor, so every call yields a new instance.
 * DaggerSendEzpComponent.getSendEzpPm builds SendEzpPm directly with the same argument order, so a
 * change to the SendEzpPm constructor affects both places.
 */
package com.norroria.welreza.client.android.ui.sendezp;

import com.norroria.welreza.client.android.base.helper.GeneralEventsSourceContainer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.SendEzpPreferences;
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.preferences.analytics.AppMetricaEcommerceManager;
import ru.welreza.android.domain.provider.MediaProcessingService;
import ru.welreza.android.domain.provider.StringProvider;
import ru.welreza.android.domain.usecase.ud.GetCachedUser;
import ru.welreza.android.repository.SendEzpRepository;
import ru.welreza.android.repository.SettingsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SendEzpPm_Factory implements Factory<SendEzpPm> {
  private Provider<SettingsRepository> settingsRepositoryProvider;

  private Provider<SendEzpRepository> sendEzpRepositoryProvider;

  // GetCachedUser is provided as an object and passed to SendEzpPm unchanged; this factory does
  // not run it.
  private Provider<GetCachedUser> getCachedUserProvider;

  private Provider<StringProvider> stringProviderProvider;

  private Provider<AppMetricaEcommerceManager> appMetricaEcommerceManagerProvider;

  private Provider<MediaProcessingService> mediaProcessingServiceProvider;

  private Provider<SendEzpPreferences> sendEzpPreferencesProvider;

  private Provider<GeneralEventsSourceContainer> generalEventsSourceContainerProvider;

  // Declared last here and read last in get(), matching its position as the final SendEzpPm
  // constructor parameter.
  private Provider<AnalyticsManager> analyticsManagerProvider;

  public SendEzpPm_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SendEzpRepository> sendEzpRepositoryProvider,
      Provider<GetCachedUser> getCachedUserProvider,
      Provider<StringProvider> stringProviderProvider,
      Provider<AppMetricaEcommerceManager> appMetricaEcommerceManagerProvider,
      Provider<MediaProcessingService> mediaProcessingServiceProvider,
      Provider<SendEzpPreferences> sendEzpPreferencesProvider,
      Provider<GeneralEventsSourceContainer> generalEventsSourceContainerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.sendEzpRepositoryProvider = sendEzpRepositoryProvider;
    this.getCachedUserProvider = getCachedUserProvider;
    this.stringProviderProvider = stringProviderProvider;
    this.appMetricaEcommerceManagerProvider = appMetricaEcommerceManagerProvider;
    this.mediaProcessingServiceProvider = mediaProcessingServiceProvider;
    this.sendEzpPreferencesProvider = sendEzpPreferencesProvider;
    this.generalEventsSourceContainerProvider = generalEventsSourceContainerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  // All nine providers are queried on every call, left to right; if one throws, the rest are
  // skipped and no SendEzpPm is made.
  @Override
  public SendEzpPm get() {
    return newInstance(settingsRepositoryProvider.get(), sendEzpRepositoryProvider.get(), getCachedUserProvider.get(), stringProviderProvider.get(), appMetricaEcommerceManagerProvider.get(), mediaProcessingServiceProvider.get(), sendEzpPreferencesProvider.get(), generalEventsSourceContainerProvider.get(), analyticsManagerProvider.get());
  }

  // Static route for callers that already hold the nine dependencies; no argument is checked here.
  public static SendEzpPm newInstance(SettingsRepository settingsRepository,
      SendEzpRepository sendEzpRepository, GetCachedUser getCachedUser,
      StringProvider stringProvider, AppMetricaEcommerceManager appMetricaEcommerceManager,
      MediaProcessingService mediaProcessingService, SendEzpPreferences sendEzpPreferences,
      GeneralEventsSourceContainer generalEventsSourceContainer,
      AnalyticsManager analyticsManager) {
    return new SendEzpPm(settingsRepository, sendEzpRepository, getCachedUser, stringProvider, appMetricaEcommerceManager, mediaProcessingService, sendEzpPreferences, generalEventsSourceContainer, analyticsManager);
  }
}
