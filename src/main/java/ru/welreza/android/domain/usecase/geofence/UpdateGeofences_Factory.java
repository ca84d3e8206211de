/*
 * Supplies UpdateGeofences instances by pulling the geofence cache, geofence helper and Rx
 * use-case deps from their providers. Each get call queries all three providers and constructs a
 * new UpdateGeofences.
 */
package ru.welreza.android.domain.usecase.geofence;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.domain.helper.GeofenceHelper;
import ru.welreza.android.domain.provider.cache.GeofenceCache;
import ru.welreza.android.domain.usecase.base.BaseRxUseCaseDeps;

public final class UpdateGeofences_Factory implements Factory<UpdateGeofences> {
  private final Provider<GeofenceCache> geofenceCacheProvider;

  private final Provider<GeofenceHelper> geofenceHelperProvider;

  private final Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider;

  /**
   * The asserts reject null providers only when JVM assertions are enabled; without them, a null
   * provider fails on the first get.
   */
  public UpdateGeofences_Factory(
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
  public UpdateGeofences get() {
    return new UpdateGeofences(
        geofenceCacheProvider.get(), geofenceHelperProvider.get(), baseRxUseCaseDepsProvider.get());
  }

  /**
   * Static shorthand returning a new factory typed as Factory.
   */
  public static Factory<UpdateGeofences> create(
      Provider<GeofenceCache> geofenceCacheProvider,
      Provider<GeofenceHelper> geofenceHelperProvider,
      Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider) {
    return new UpdateGeofences_Factory(
        geofenceCacheProvider, geofenceHelperProvider, baseRxUseCaseDepsProvider);
  }
}
