/*
 * Dagger-generated factory that builds a HideTrackingServiceImpl from a UserDeviceCache and a
 * SettingsRepository. Both are held as providers and resolved only when get() runs, so each get()
 * call constructs a new service.
 */
package ru.welreza.android.data.ti;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.provider.cache.UserDeviceCache;
import ru.welreza.android.repository.SettingsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HideTrackingServiceImpl_Factory implements Factory<HideTrackingServiceImpl> {
  private final Provider<UserDeviceCache> cacheProvider;

  private final Provider<SettingsRepository> repositoryProvider;

  public HideTrackingServiceImpl_Factory(Provider<UserDeviceCache> cacheProvider,
      Provider<SettingsRepository> repositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HideTrackingServiceImpl get() {
    // Providers are queried in constructor order, cache first, then repository.
    return newInstance(cacheProvider.get(), repositoryProvider.get());
  }

  public static HideTrackingServiceImpl_Factory create(Provider<UserDeviceCache> cacheProvider,
      Provider<SettingsRepository> repositoryProvider) {
    return new HideTrackingServiceImpl_Factory(cacheProvider, repositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies, bypassing the
   * providers.
   */
  public static HideTrackingServiceImpl newInstance(UserDeviceCache cache,
      SettingsRepository repository) {
    return new HideTrackingServiceImpl(cache, repository);
  }
}
