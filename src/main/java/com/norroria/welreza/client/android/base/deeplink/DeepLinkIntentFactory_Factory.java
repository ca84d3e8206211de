/*
 * Dagger factory that builds DeepLinkIntentFactory from five dependencies: remote config
 * preferences, the settings repository, the RalveNo SDK manager, the cached-user use case and the
 * QR feature activator. The component obtains it through create(), which only stores the five
 * providers. It then calls get() whenever it needs an instance. get() resolves every provider and
 * hands the results to newInstance(), the single place where the constructor is called. The
 * factory itself caches nothing.
 */
package com.norroria.welreza.client.android.base.deeplink;

import com.norroria.welreza.client.android.ui.ralveno.RalveNoSdkManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences;
import ru.welreza.android.domain.usecase.ud.GetCachedUser;
import ru.welreza.android.repository.SettingsRepository;
import ru.welreza.feature.qrAuth.ui.QrFeatureActivator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeepLinkIntentFactory_Factory implements Factory<DeepLinkIntentFactory> {
  private final Provider<RemoteConfigPreferences> preferencesProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<RalveNoSdkManager> ralveNoSdkManagerProvider;

  private final Provider<GetCachedUser> getCachedUserProvider;

  private final Provider<QrFeatureActivator> qrFeatureActivatorProvider;

  public DeepLinkIntentFactory_Factory(Provider<RemoteConfigPreferences> preferencesProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RalveNoSdkManager> ralveNoSdkManagerProvider,
      Provider<GetCachedUser> getCachedUserProvider,
      Provider<QrFeatureActivator> qrFeatureActivatorProvider) {
    this.preferencesProvider = preferencesProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.ralveNoSdkManagerProvider = ralveNoSdkManagerProvider;
    this.getCachedUserProvider = getCachedUserProvider;
    this.qrFeatureActivatorProvider = qrFeatureActivatorProvider;
  }

  @Override
  public DeepLinkIntentFactory get() {
    // Each call builds a new DeepLinkIntentFactory. The providers are queried left to right in
    // constructor order, so if one throws, the later ones are never queried and nothing is
    // constructed.
    return newInstance(preferencesProvider.get(), settingsRepositoryProvider.get(), ralveNoSdkManagerProvider.get(), getCachedUserProvider.get(), qrFeatureActivatorProvider.get());
  }

  /**
   * Static entry point for the component. It stores the providers without resolving any of them.
   */
  public static DeepLinkIntentFactory_Factory create(
      Provider<RemoteConfigPreferences> preferencesProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RalveNoSdkManager> ralveNoSdkManagerProvider,
      Provider<GetCachedUser> getCachedUserProvider,
      Provider<QrFeatureActivator> qrFeatureActivatorProvider) {
    return new DeepLinkIntentFactory_Factory(preferencesProvider, settingsRepositoryProvider, ralveNoSdkManagerProvider, getCachedUserProvider, qrFeatureActivatorProvider);
  }

  /**
   * Calls the constructor directly with ready-made dependencies and no providers involved. No
   * argument is checked for null here.
   */
  public static DeepLinkIntentFactory newInstance(RemoteConfigPreferences preferences,
      SettingsRepository settingsRepository, RalveNoSdkManager ralveNoSdkManager,
      GetCachedUser getCachedUser, QrFeatureActivator qrFeatureActivator) {
    return new DeepLinkIntentFactory(preferences, settingsRepository, ralveNoSdkManager, getCachedUser, qrFeatureActivator);
  }
}
