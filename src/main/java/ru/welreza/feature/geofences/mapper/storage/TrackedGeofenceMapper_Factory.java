/*
 * Builds TrackedGeofenceMapper for Dagger by asking the stored PostOfficeGeofenceMapper provider
 * for a mapper on each get() and passing it to the constructor, so every call yields a new
 * TrackedGeofenceMapper.
 */
package ru.welreza.feature.geofences.mapper.storage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackedGeofenceMapper_Factory implements Factory<TrackedGeofenceMapper> {
    private final Provider<PostOfficeGeofenceMapper> postOfficeGeofenceMapperProvider;

    public TrackedGeofenceMapper_Factory(Provider<PostOfficeGeofenceMapper> provider) {
        this.postOfficeGeofenceMapperProvider = provider;
    }

    @Override
    public TrackedGeofenceMapper get() {
        return newInstance(this.postOfficeGeofenceMapperProvider.get());
    }

    /**
     * Unlike the factories without dependencies, this returns a new factory per call because it
     * captures the given provider.
     */
    public static TrackedGeofenceMapper_Factory create(Provider<PostOfficeGeofenceMapper> provider) {
        return new TrackedGeofenceMapper_Factory(provider);
    }

    public static TrackedGeofenceMapper newInstance(PostOfficeGeofenceMapper postOfficeGeofenceMapper) {
        return new TrackedGeofenceMapper(postOfficeGeofenceMapper);
    }
}
