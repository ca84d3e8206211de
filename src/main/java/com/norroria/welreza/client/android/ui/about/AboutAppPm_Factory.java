/*
 * Creates an AboutAppPm by pulling six collaborators from their providers and passing them, in
 * fixed order, to the constructor. The six are app info, remote config preferences, network state
 * manager, analytics manager, files downloader and string provider. The providers are held as raw
 * types, so get casts each result to the expected class. newInstance is the constructor-only path
 * for callers that already hold the six values.
 */
package com.norroria.welreza.client.android.ui.about;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.NetworkStateManager;
import ru.welreza.android.domain.helper.AppInfo;
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences;
import ru.welreza.android.domain.provider.FilesDownloader;
import ru.welreza.android.domain.provider.StringProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AboutAppPm_Factory implements Factory<AboutAppPm> {
  // Providers are stored untyped; a provider yielding an object of the wrong class fails only when
  // get casts it, with a ClassCastException.
  private Provider appInfoProvider;

  private Provider remoteConfigPreferencesProvider;

  private Provider networkStateManagerProvider;

  private Provider analyticsManagerProvider;

  private Provider filesDownloaderProvider;

  private Provider stringProviderProvider;

  public AboutAppPm_Factory(Provider appInfoProvider, Provider remoteConfigPreferencesProvider,
      Provider networkStateManagerProvider, Provider analyticsManagerProvider,
      Provider filesDownloaderProvider, Provider stringProviderProvider) {
    this.appInfoProvider = appInfoProvider;
    this.remoteConfigPreferencesProvider = remoteConfigPreferencesProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.filesDownloaderProvider = filesDownloaderProvider;
    this.stringProviderProvider = stringProviderProvider;
  }

  // Only wraps the six providers; none of them is queried until get is called.
  public static AboutAppPm_Factory create(Provider appInfoProvider,
      Provider remoteConfigPreferencesProvider, Provider networkStateManagerProvider,
      Provider analyticsManagerProvider, Provider filesDownloaderProvider,
      Provider stringProviderProvider) {
    return new AboutAppPm_Factory(appInfoProvider, remoteConfigPreferencesProvider, networkStateManagerProvider, analyticsManagerProvider, filesDownloaderProvider, stringProviderProvider);
  }

  public static AboutAppPm newInstance(AppInfo appInfo,
      RemoteConfigPreferences remoteConfigPreferences,
      NetworkStateManager networkStateManager, AnalyticsManager analyticsManager,
      FilesDownloader filesDownloader, StringProvider stringProvider) {
    return new AboutAppPm(appInfo, remoteConfigPreferences, networkStateManager, analyticsManager, filesDownloader, stringProvider);
  }

  // Every call builds a new AboutAppPm and re-queries all six providers; no instance is cached by
  // this factory.
  @Override
  public AboutAppPm get() {
    return newInstance((AppInfo) appInfoProvider.get(), (RemoteConfigPreferences) remoteConfigPreferencesProvider.get(), (NetworkStateManager) networkStateManagerProvider.get(), (AnalyticsManager) analyticsManagerProvider.get(), (FilesDownloader) filesDownloaderProvider.get(), (StringProvider) stringProviderProvider.get());
  }
}
