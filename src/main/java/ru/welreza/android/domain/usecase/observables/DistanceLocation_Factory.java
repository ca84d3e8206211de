/*
 * Dagger factory producing a new DistanceLocation from a LocationCache and a LocationProvider. The
 * constructor stores the typed providers, create is its static form, and newInstance builds
 * directly from ready values.
 */
package ru.welreza.android.domain.usecase.observables;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.provider.LocationProvider;
import ru.welreza.android.domain.provider.cache.LocationCache;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DistanceLocation_Factory implements Factory<DistanceLocation> {
  private final Provider<LocationCache> locationCacheProvider;

  private final Provider<LocationProvider> locationProviderProvider;

  public DistanceLocation_Factory(Provider<LocationCache> locationCacheProvider,
      Provider<LocationProvider> locationProviderProvider) {
    this.locationCacheProvider = locationCacheProvider;
    this.locationProviderProvider = locationProviderProvider;
  }

  public static DistanceLocation_Factory create(Provider<LocationCache> locationCacheProvider,
      Provider<LocationProvider> locationProviderProvider) {
    return new DistanceLocation_Factory(locationCacheProvider, locationProviderProvider);
  }

  public static DistanceLocation newInstance(LocationCache locationCache,
      LocationProvider locationProvider) {
    return new DistanceLocation(locationCache, locationProvider);
  }

  @Override
  public DistanceLocation get() {
    // Both providers are read on each call, so every get returns a new DistanceLocation, with the
    // cache passed first and the location provider second.
    return newInstance(locationCacheProvider.get(), locationProviderProvider.get());
  }
}
