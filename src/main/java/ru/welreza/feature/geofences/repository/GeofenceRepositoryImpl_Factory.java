/*
 * Assembles GeofenceRepositoryImpl for Dagger from three providers: the geofence data storage and
 * the two tracked-geofence mappers. Each get() pulls one value from every provider, in storage,
 * entity-mapper, mapper order, and hands them to the constructor through newInstance(), so a new
 * repository is built per call.
 */
package ru.welreza.feature.geofences.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.feature.geofences.mapper.entity.TrackedGeofenceEntityMapper;
import ru.welreza.feature.geofences.mapper.entity.TrackedGeofenceMapper;
import ru.welreza.storage.GeofenceDataStorage;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GeofenceRepositoryImpl_Factory implements Factory<GeofenceRepositoryImpl> {
    private final Provider<GeofenceDataStorage> storageProvider;
    private final Provider<TrackedGeofenceEntityMapper> trackedGeofenceEntityMapperProvider;
    private final Provider<TrackedGeofenceMapper> trackedGeofenceMapperProvider;

    /**
     * The numbered parameters map in order to storage, entity mapper and geofence mapper; their
     * distinct generic types keep them from being swapped without a compile error.
     */
    public GeofenceRepositoryImpl_Factory(Provider<GeofenceDataStorage> provider, Provider<TrackedGeofenceEntityMapper> provider2, Provider<TrackedGeofenceMapper> provider3) {
        this.storageProvider = provider;
        this.trackedGeofenceEntityMapperProvider = provider2;
        this.trackedGeofenceMapperProvider = provider3;
    }

    @Override
    public GeofenceRepositoryImpl get() {
        // Providers are queried here rather than in the constructor, so dependencies are resolved
        // only when a repository is actually requested.
        return newInstance(this.storageProvider.get(), this.trackedGeofenceEntityMapperProvider.get(), this.trackedGeofenceMapperProvider.get());
    }

    public static GeofenceRepositoryImpl_Factory create(Provider<GeofenceDataStorage> provider, Provider<TrackedGeofenceEntityMapper> provider2, Provider<TrackedGeofenceMapper> provider3) {
        return new GeofenceRepositoryImpl_Factory(provider, provider2, provider3);
    }

    public static GeofenceRepositoryImpl newInstance(GeofenceDataStorage geofenceDataStorage, TrackedGeofenceEntityMapper trackedGeofenceEntityMapper, TrackedGeofenceMapper trackedGeofenceMapper) {
        return new GeofenceRepositoryImpl(geofenceDataStorage, trackedGeofenceEntityMapper, trackedGeofenceMapper);
    }
}
