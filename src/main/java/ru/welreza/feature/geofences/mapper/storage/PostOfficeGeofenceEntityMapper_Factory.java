/*
 * Supplies PostOfficeGeofenceEntityMapper instances through Dagger's Factory interface; the mapper
 * has no dependencies, so get() simply calls newInstance(), which constructs a new mapper on each
 * call.
 */
package ru.welreza.feature.geofences.mapper.storage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostOfficeGeofenceEntityMapper_Factory implements Factory<PostOfficeGeofenceEntityMapper> {

    @Override
    public PostOfficeGeofenceEntityMapper get() {
        return newInstance();
    }

    public static PostOfficeGeofenceEntityMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PostOfficeGeofenceEntityMapper newInstance() {
        return new PostOfficeGeofenceEntityMapper();
    }

    /**
     * Holder idiom: the JVM creates INSTANCE only when create() first touches this class, and
     * class initialization guarantees that creation happens once across threads.
     */
    private static final class InstanceHolder {
        static final PostOfficeGeofenceEntityMapper_Factory INSTANCE = new PostOfficeGeofenceEntityMapper_Factory();
    }
}
