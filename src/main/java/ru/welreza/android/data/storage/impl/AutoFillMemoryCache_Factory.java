/*
 * Supplies AutoFillMemoryCache objects for dependency injection; the factory itself is one shared,
 * stateless instance.
 */
package ru.welreza.android.data.storage.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AutoFillMemoryCache_Factory implements Factory<AutoFillMemoryCache> {

    /**
     * Holder idiom: the JVM creates INSTANCE lazily and thread-safely the first time create is
     * called.
     */
    private static final class InstanceHolder {
        static final AutoFillMemoryCache_Factory INSTANCE = new AutoFillMemoryCache_Factory();
    }

    public static AutoFillMemoryCache_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AutoFillMemoryCache newInstance() {
        return new AutoFillMemoryCache();
    }

    @Override
    public AutoFillMemoryCache get() {
        // Each call returns a new AutoFillMemoryCache.
        return newInstance();
    }
}
