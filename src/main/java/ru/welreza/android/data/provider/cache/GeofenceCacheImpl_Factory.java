/*
 * Creates GeofenceCacheImpl instances by pulling the disk storage and both geofence mappers from
 * their providers on each get call. There is no members injector, so construction alone completes
 * the object. create is a static shorthand for the constructor.
 */
package ru.welreza.android.data.provider.cache;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.data.mapper.entity.geofences.TrackedGeofencesEntityMapper;
import ru.welreza.android.data.mapper.entity.geofences.TrackedGeofencesMapper;
import ru.welreza.android.data.storage.GeofencesDiskStorage;

public final class GeofenceCacheImpl_Factory implements Factory<GeofenceCacheImpl> {
  private final Provider<GeofencesDiskStorage> geofencesDiskStorageProvider;

  private final Provider<TrackedGeofencesEntityMapper> trackedGeofencesEntityMapperProvider;

  private final Provider<TrackedGeofencesMapper> trackedGeofencesMapperProvider;

  public GeofenceCacheImpl_Factory(
      Provider<GeofencesDiskStorage> geofencesDiskStorageProvider,
      Provider<TrackedGeofencesEntityMapper> trackedGeofencesEntityMapperProvider,
      Provider<TrackedGeofencesMapper> trackedGeofencesMapperProvider) {
    // Effective only with assertions enabled. Without them, a null provider is kept and the
    // failure shows up as a NullPointerException in get.
    assert geofencesDiskStorageProvider != null;
    this.geofencesDiskStorageProvider = geofencesDiskStorageProvider;
    assert trackedGeofencesEntityMapperProvider != null;
    this.trackedGeofencesEntityMapperProvider = trackedGeofencesEntityMapperProvider;
    assert trackedGeofencesMapperProvider != null;
    this.trackedGeofencesMapperProvider = trackedGeofencesMapperProvider;
  }

  @Override
  public GeofenceCacheImpl get() {
    // The argument order must match the GeofenceCacheImpl constructor: storage, then the mapper
    // applied to results, then the mapper applied to input.
    return new GeofenceCacheImpl(
        geofencesDiskStorageProvider.get(),
        trackedGeofencesEntityMapperProvider.get(),
        trackedGeofencesMapperProvider.get());
  }

  public static Factory<GeofenceCacheImpl> create(
      Provider<GeofencesDiskStorage> geofencesDiskStorageProvider,
      Provider<TrackedGeofencesEntityMapper> trackedGeofencesEntityMapperProvider,
      Provider<TrackedGeofencesMapper> trackedGeofencesMapperProvider) {
    return new GeofenceCacheImpl_Factory(
        geofencesDiskStorageProvider,
        trackedGeofencesEntityMapperProvider,
        trackedGeofencesMapperProvider);
  }
}
