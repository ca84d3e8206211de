/*
 * Supplies PostOfficeGeofenceMapper instances through Dagger's Factory interface; with no
 * dependencies, each get() builds a fresh mapper through newInstance().
 */
package ru.welreza.feature.geofences.mapper.storage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostOfficeGeofenceMapper_Factory implements Factory<PostOfficeGeofenceMapper> {

    @Override
    public PostOfficeGeofenceMapper get() {
        return newInstance();
    }

    /**
     * Every call returns the same shared factory, created lazily by InstanceHolder on first use.
     */
    public static PostOfficeGeofenceMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PostOfficeGeofenceMapper newInstance() {
        return new PostOfficeGeofenceMapper();
    }

    private static final class InstanceHolder {
        static final PostOfficeGeofenceMapper_Factory INSTANCE = new PostOfficeGeofenceMapper_Factory();
    }
}
