/*
 * Dagger factory for GetCachedUser. get() pulls a BaseRxUseCaseDeps and a UserDeviceCache from its
 * providers each time and hands them, deps first, to newInstance, which builds a new use case.
 */
package ru.welreza.android.domain.usecase.ud;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.provider.cache.UserDeviceCache;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class GetCachedUser_Factory implements Factory<GetCachedUser> {
  private final Provider<BaseRxUseCaseDeps> depsProvider;

  private final Provider<UserDeviceCache> cacheProvider;

  public GetCachedUser_Factory(
      Provider<BaseRxUseCaseDeps> depsProvider, Provider<UserDeviceCache> cacheProvider) {
    this.depsProvider = depsProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public GetCachedUser get() {
    // Each call yields a separate GetCachedUser. They share one cache only if the cache provider
    // returns the same instance.
    return newInstance(depsProvider.get(), cacheProvider.get());
  }

  // create only stores the providers; nothing is pulled from them until get() is called.
  public static GetCachedUser_Factory create(Provider<BaseRxUseCaseDeps> depsProvider,
      Provider<UserDeviceCache> cacheProvider) {
    return new GetCachedUser_Factory(depsProvider, cacheProvider);
  }

  public static GetCachedUser newInstance(BaseRxUseCaseDeps deps, UserDeviceCache userDeviceCache) {
    return new GetCachedUser(deps, userDeviceCache);
  }
}
