/*
 * Dagger factory that builds GeofenceDataStorageRoomImpl from three providers: the Room Database
 * and two geofence mappers. The component obtains the factory through create. Each get call then
 * pulls a value from every provider and passes them to newInstance, which calls the constructor
 * directly. The factory caches nothing, so every get yields a new storage object unless the
 * providers themselves return shared instances.
 */
package ru.welreza.feature.geofences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.feature.geofences.mapper.storage.TrackedGeofenceEntityMapper;
import ru.welreza.feature.geofences.mapper.storage.TrackedGeofenceMapper;
import ru.welreza.storage.room.Database;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GeofenceDataStorageRoomImpl_Factory implements Factory<GeofenceDataStorageRoomImpl> {
  // Providers are stored, not resolved; their values are fetched only when get runs.
  private final Provider<Database> databaseProvider;

  private final Provider<TrackedGeofenceMapper> trackedGeofenceMapperProvider;

  private final Provider<TrackedGeofenceEntityMapper> trackedGeofenceEntityMapperProvider;

  public GeofenceDataStorageRoomImpl_Factory(Provider<Database> databaseProvider,
      Provider<TrackedGeofenceMapper> trackedGeofenceMapperProvider,
      Provider<TrackedGeofenceEntityMapper> trackedGeofenceEntityMapperProvider) {
    this.databaseProvider = databaseProvider;
    this.trackedGeofenceMapperProvider = trackedGeofenceMapperProvider;
    this.trackedGeofenceEntityMapperProvider = trackedGeofenceEntityMapperProvider;
  }

  @Override
  public GeofenceDataStorageRoomImpl get() {
    // Providers are resolved in constructor-parameter order on every call. Adding a constructor
    // parameter means adding a provider field, a create parameter and a newInstance parameter
    // together.
    return newInstance(databaseProvider.get(), trackedGeofenceMapperProvider.get(), trackedGeofenceEntityMapperProvider.get());
  }

  public static GeofenceDataStorageRoomImpl_Factory create(
      Provider<Database> databaseProvider,
      Provider<TrackedGeofenceMapper> trackedGeofenceMapperProvider,
      Provider<TrackedGeofenceEntityMapper> trackedGeofenceEntityMapperProvider) {
    // Wraps the given providers without calling them, so building the factory has no side effects
    // on the dependencies.
    return new GeofenceDataStorageRoomImpl_Factory(databaseProvider, trackedGeofenceMapperProvider, trackedGeofenceEntityMapperProvider);
  }

  // Static path for callers that already hold the dependency instances; it skips the providers
  // entirely.
  public static GeofenceDataStorageRoomImpl newInstance(Database database,
      TrackedGeofenceMapper trackedGeofenceMapper,
      TrackedGeofenceEntityMapper trackedGeofenceEntityMapper) {
    return new GeofenceDataStorageRoomImpl(database, trackedGeofenceMapper, trackedGeofenceEntityMapper);
  }
}
