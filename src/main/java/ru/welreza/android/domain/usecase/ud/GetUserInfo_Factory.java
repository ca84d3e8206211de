/*
 * Dagger factory for GetUserInfo. get() pulls a UserDeviceMobileApi, a UserDeviceCache and a
 * MobileApiUseCaseDeps from its three providers each time. It passes them in that order to
 * newInstance, which builds a new use case.
 */
package ru.welreza.android.domain.usecase.ud;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.provider.api.UserDeviceMobileApi;
import ru.welreza.android.domain.provider.cache.UserDeviceCache;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("unchecked")
public final class GetUserInfo_Factory implements Factory<GetUserInfo> {
  private Provider<UserDeviceMobileApi> apiProvider;

  private Provider<UserDeviceCache> cacheProvider;

  private Provider<MobileApiUseCaseDeps> depsProvider;

  /**
   * The provider order api, cache, deps is kept through create, get and newInstance, matching the
   * GetUserInfo constructor.
   */
  public GetUserInfo_Factory(Provider<UserDeviceMobileApi> apiProvider,
      Provider<UserDeviceCache> cacheProvider, Provider<MobileApiUseCaseDeps> depsProvider) {
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
    this.depsProvider = depsProvider;
  }

  public static GetUserInfo_Factory create(Provider<UserDeviceMobileApi> apiProvider,
      Provider<UserDeviceCache> cacheProvider, Provider<MobileApiUseCaseDeps> depsProvider) {
    return new GetUserInfo_Factory(apiProvider, cacheProvider, depsProvider);
  }

  @Override
  public GetUserInfo get() {
    // Each call makes a new GetUserInfo; the providers are queried here, not when the factory is
    // built.
    return newInstance(apiProvider.get(), cacheProvider.get(), depsProvider.get());
  }

  public static GetUserInfo newInstance(UserDeviceMobileApi api, UserDeviceCache cache,
      MobileApiUseCaseDeps deps) {
    return new GetUserInfo(api, cache, deps);
  }
}
