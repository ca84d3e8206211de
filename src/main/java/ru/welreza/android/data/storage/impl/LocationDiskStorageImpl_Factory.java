/*
 * Supplies LocationDiskStorageImpl objects for dependency injection. Each get() call reads a
 * Context and a CacheTime from two providers and passes them to the constructor through
 * newInstance.
 */
package ru.welreza.android.data.storage.impl;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.cachetime.CacheTime;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LocationDiskStorageImpl_Factory implements Factory<LocationDiskStorageImpl> {
    private final Provider<CacheTime> cacheTimeProvider;
    private final Provider<Context> contextProvider;

    /**
     * Context comes first and CacheTime second, matching create and newInstance, even though the
     * fields are declared in the other order.
     */
    public LocationDiskStorageImpl_Factory(Provider<Context> provider, Provider<CacheTime> provider2) {
        this.contextProvider = provider;
        this.cacheTimeProvider = provider2;
    }

    public static LocationDiskStorageImpl_Factory create(Provider<Context> provider, Provider<CacheTime> provider2) {
        return new LocationDiskStorageImpl_Factory(provider, provider2);
    }

    public static LocationDiskStorageImpl newInstance(Context context, CacheTime cacheTime) {
        return new LocationDiskStorageImpl(context, cacheTime);
    }

    @Override
    public LocationDiskStorageImpl get() {
        // A new instance is built from fresh provider lookups on every call.
        return newInstance(this.contextProvider.get(), this.cacheTimeProvider.get());
    }
}
