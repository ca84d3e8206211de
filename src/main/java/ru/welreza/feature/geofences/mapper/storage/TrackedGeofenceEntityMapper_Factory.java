/*
 * Builds TrackedGeofenceEntityMapper for Dagger, wiring in a PostOfficeGeofenceEntityMapper. The
 * provider is stored at construction and asked for a value on every get(), so whether the inner
 * mapper is shared depends on the provider given to create(), while the outer mapper is always
 * newly constructed.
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
public final class TrackedGeofenceEntityMapper_Factory implements Factory<TrackedGeofenceEntityMapper> {
    private final Provider<PostOfficeGeofenceEntityMapper> postOfficeGeofenceEntityMapperProvider;

    public TrackedGeofenceEntityMapper_Factory(Provider<PostOfficeGeofenceEntityMapper> provider) {
        this.postOfficeGeofenceEntityMapperProvider = provider;
    }

    @Override
    public TrackedGeofenceEntityMapper get() {
        return newInstance(this.postOfficeGeofenceEntityMapperProvider.get());
    }

    public static TrackedGeofenceEntityMapper_Factory create(Provider<PostOfficeGeofenceEntityMapper> provider) {
        return new TrackedGeofenceEntityMapper_Factory(provider);
    }

    /**
     * Static entry point for callers that already hold the inner mapper and need no provider.
     */
    public static TrackedGeofenceEntityMapper newInstance(PostOfficeGeofenceEntityMapper postOfficeGeofenceEntityMapper) {
        return new TrackedGeofenceEntityMapper(postOfficeGeofenceEntityMapper);
    }
}
