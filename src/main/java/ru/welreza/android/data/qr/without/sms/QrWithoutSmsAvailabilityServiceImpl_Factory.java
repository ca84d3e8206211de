/*
 * Dagger factory for QrWithoutSmsAvailabilityServiceImpl, wiring a UserDeviceCache, a
 * SettingsRepository and a QrFeatureActivator. get() resolves all three providers on each call and
 * delegates to newInstance, which calls the service constructor. create() builds a new factory
 * around the given providers and keeps no shared instance.
 */
package ru.welreza.android.data.qr.without.sms;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.provider.cache.UserDeviceCache;
import ru.welreza.android.repository.SettingsRepository;
import ru.welreza.feature.qrAuth.ui.QrFeatureActivator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QrWithoutSmsAvailabilityServiceImpl_Factory implements Factory<QrWithoutSmsAvailabilityServiceImpl> {
  private final Provider<UserDeviceCache> cacheProvider;

  private final Provider<SettingsRepository> repositoryProvider;

  private final Provider<QrFeatureActivator> activatorProvider;

  public QrWithoutSmsAvailabilityServiceImpl_Factory(Provider<UserDeviceCache> cacheProvider,
      Provider<SettingsRepository> repositoryProvider,
      Provider<QrFeatureActivator> activatorProvider) {
    this.cacheProvider = cacheProvider;
    this.repositoryProvider = repositoryProvider;
    this.activatorProvider = activatorProvider;
  }

  @Override
  public QrWithoutSmsAvailabilityServiceImpl get() {
    // Providers are resolved anew on each call, so this factory adds no caching of its own; any
    // scoping comes from the providers passed in.
    return newInstance(cacheProvider.get(), repositoryProvider.get(), activatorProvider.get());
  }

  public static QrWithoutSmsAvailabilityServiceImpl_Factory create(
      Provider<UserDeviceCache> cacheProvider, Provider<SettingsRepository> repositoryProvider,
      Provider<QrFeatureActivator> activatorProvider) {
    return new QrWithoutSmsAvailabilityServiceImpl_Factory(cacheProvider, repositoryProvider, activatorProvider);
  }

  public static QrWithoutSmsAvailabilityServiceImpl newInstance(UserDeviceCache cache,
      SettingsRepository repository, QrFeatureActivator activator) {
    // The parameter order cache, repository, activator mirrors the service constructor, and this
    // path needs no providers.
    return new QrWithoutSmsAvailabilityServiceImpl(cache, repository, activator);
  }
}
