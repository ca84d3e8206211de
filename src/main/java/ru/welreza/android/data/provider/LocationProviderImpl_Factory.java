/*
 * Builds LocationProviderImpl instances for Dagger by pulling a LocationService from the held
 * provider and passing it to the constructor, which wraps that service's location stream with a
 * Location-to-LocationModel mapping.
 */
package ru.welreza.android.data.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.manager.LocationService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocationProviderImpl_Factory implements Factory<LocationProviderImpl> {
  private final Provider<LocationService> locationServiceProvider;

  public LocationProviderImpl_Factory(Provider<LocationService> locationServiceProvider) {
    this.locationServiceProvider = locationServiceProvider;
  }

  @Override
  public LocationProviderImpl get() {
    // Asks the provider for a service on every call and builds a fresh LocationProviderImpl; this
    // factory keeps no instance itself.
    return newInstance(locationServiceProvider.get());
  }

  public static LocationProviderImpl_Factory create(
      Provider<LocationService> locationServiceProvider) {
    return new LocationProviderImpl_Factory(locationServiceProvider);
  }

  public static LocationProviderImpl newInstance(LocationService locationService) {
    return new LocationProviderImpl(locationService);
  }
}
