/*
 * Dagger factory that builds LocationServiceImpl from a LocationWatcher provider and a
 * LocationDiskStorage provider. The get method resolves both providers on every call and passes
 * the results to newInstance. The static create method only wraps the providers, and newInstance
 * calls the constructor directly, which also sets up the location subject.
 */
package ru.welreza.android.data.manager.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.location.LocationWatcher;
import ru.welreza.android.data.storage.LocationDiskStorage;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LocationServiceImpl_Factory implements Factory<LocationServiceImpl> {
    private final Provider<LocationWatcher> watcherProvider;

    private final Provider<LocationDiskStorage> diskStorageProvider;

    public LocationServiceImpl_Factory(
            Provider<LocationWatcher> watcherProvider, Provider<LocationDiskStorage> diskStorageProvider) {
        this.watcherProvider = watcherProvider;
        this.diskStorageProvider = diskStorageProvider;
    }

    /**
     * Each call builds a separate LocationServiceImpl with its own subject; scoping from the
     * component decides whether callers share one.
     */
    @Override
    public LocationServiceImpl get() {
        return newInstance(watcherProvider.get(), diskStorageProvider.get());
    }

    public static LocationServiceImpl_Factory create(
            Provider<LocationWatcher> watcherProvider, Provider<LocationDiskStorage> diskStorageProvider) {
        return new LocationServiceImpl_Factory(watcherProvider, diskStorageProvider);
    }

    /**
     * The parameters follow the constructor order, watcher before disk storage.
     */
    public static LocationServiceImpl newInstance(LocationWatcher watcher,
                                                  LocationDiskStorage diskStorage) {
        return new LocationServiceImpl(watcher, diskStorage);
    }
}
