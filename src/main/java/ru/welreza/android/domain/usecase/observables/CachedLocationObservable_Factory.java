/*
 * Dagger factory producing a new CachedLocationObservable from the LocationCache its provider
 * supplies. create wraps a provider into a factory, and newInstance builds from a ready cache.
 */
package ru.welreza.android.domain.usecase.observables;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.provider.cache.LocationCache;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CachedLocationObservable_Factory implements Factory<CachedLocationObservable> {
  private final Provider<LocationCache> locationCacheProvider;

  public CachedLocationObservable_Factory(Provider<LocationCache> locationCacheProvider) {
    this.locationCacheProvider = locationCacheProvider;
  }

  public static CachedLocationObservable_Factory create(Provider<LocationCache> locationCacheProvider) {
    return new CachedLocationObservable_Factory(locationCacheProvider);
  }

  public static CachedLocationObservable newInstance(LocationCache locationCache) {
    return new CachedLocationObservable(locationCache);
  }

  @Override
  public CachedLocationObservable get() {
    // The cache is fetched from the provider on every call, so each get returns a fresh observable
    // object; whether the cache itself is shared depends on its binding.
    return newInstance(locationCacheProvider.get());
  }
}
