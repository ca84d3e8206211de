/*
 * Creates UserDeviceRepositoryImpl objects from a UserDeviceCache and a UserDeviceMobileApi, both
 * held as providers. create stores them. get resolves both on each call, and newInstance calls the
 * constructor with the cache first and the api second.
 */
package ru.welreza.android.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.provider.api.UserDeviceMobileApi;
import ru.welreza.android.domain.provider.cache.UserDeviceCache;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserDeviceRepositoryImpl_Factory implements Factory<UserDeviceRepositoryImpl> {
  private final Provider<UserDeviceCache> cacheProvider;

  private final Provider<UserDeviceMobileApi> apiProvider;

  public UserDeviceRepositoryImpl_Factory(Provider<UserDeviceCache> cacheProvider,
      Provider<UserDeviceMobileApi> apiProvider) {
    this.cacheProvider = cacheProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public UserDeviceRepositoryImpl get() {
    // Each call returns a separate repository, because newInstance always uses new, whatever
    // annotation the repository class carries.
    return newInstance(cacheProvider.get(), apiProvider.get());
  }

  public static UserDeviceRepositoryImpl_Factory create(Provider<UserDeviceCache> cacheProvider,
      Provider<UserDeviceMobileApi> apiProvider) {
    return new UserDeviceRepositoryImpl_Factory(cacheProvider, apiProvider);
  }

  /**
   * The cache-then-api parameter order must match the UserDeviceRepositoryImpl constructor.
   */
  public static UserDeviceRepositoryImpl newInstance(UserDeviceCache cache,
      UserDeviceMobileApi api) {
    return new UserDeviceRepositoryImpl(cache, api);
  }
}
