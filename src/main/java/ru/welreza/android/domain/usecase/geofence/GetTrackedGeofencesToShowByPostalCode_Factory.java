/*
 * Supplies GetTrackedGeofencesToShowByPostalCode instances by reading the geofence cache, geofence
 * helper and Rx use-case deps from their providers. Every get call fetches from all three
 * providers again and builds a new use case, so whether dependencies are shared is decided by the
 * providers.
 */
package ru.welreza.android.domain.usecase.geofence;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.domain.helper.GeofenceHelper;
import ru.welreza.android.domain.provider.cache.GeofenceCache;
import ru.welreza.android.domain.usecase.base.BaseRxUseCaseDeps;

public final class GetTrackedGeofencesToShowByPostalCode_Factory
    implements Factory<GetTrackedGeofencesToShowByPostalCode> {
  private final Provider<GeofenceCache> geofenceCacheProvider;

  private final Provider<GeofenceHelper> geofenceHelperProvider;

  private final Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider;

  /**
   * Null providers are caught by the asserts only when JVM assertions are enabled; otherwise the
   * failure shows up on the first get.
   */
  public GetTrackedGeofencesToShowByPostalCode_Factory(
      Provider<GeofenceCache> geofenceCacheProvider,
      Provider<GeofenceHelper> geofenceHelperProvider,
      Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider) {
    assert geofenceCacheProvider != null;
    this.geofenceCacheProvider = geofenceCacheProvider;
    assert geofenceHelperProvider != null;
    this.geofenceHelperProvider = geofenceHelperProvider;
    assert baseRxUseCaseDepsProvider != null;
    this.baseRxUseCaseDepsProvider = baseRxUseCaseDepsProvider;
  }

  @Override
  public GetTrackedGeofencesToShowByPostalCode get() {
    return new GetTrackedGeofencesToShowByPostalCode(
        geofenceCacheProvider.get(), geofenceHelperProvider.get(), baseRxUseCaseDepsProvider.get());
  }

  /**
   * Static factory method with the same effect as the constructor, returning the Factory type.
   */
  public static Factory<GetTrackedGeofencesToShowByPostalCode> create(
      Provider<GeofenceCache> geofenceCacheProvider,
      Provider<GeofenceHelper> geofenceHelperProvider,
      Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider) {
    return new GetTrackedGeofencesToShowByPostalCode_Factory(
        geofenceCacheProvider, geofenceHelperProvider, baseRxUseCaseDepsProvider);
  }
}
