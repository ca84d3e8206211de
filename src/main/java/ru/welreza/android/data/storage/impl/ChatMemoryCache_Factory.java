/*
 * Supplies ChatMemoryCache objects for dependency injection; the factory itself is one shared,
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
public final class ChatMemoryCache_Factory implements Factory<ChatMemoryCache> {

    /**
     * Holder idiom: the JVM creates INSTANCE lazily and thread-safely the first time create is
     * called.
     */
    private static final class InstanceHolder {
        static final ChatMemoryCache_Factory INSTANCE = new ChatMemoryCache_Factory();
    }

    public static ChatMemoryCache_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ChatMemoryCache newInstance() {
        return new ChatMemoryCache();
    }

    /**
     * Each call returns a new ChatMemoryCache.
     */
    @Override
    public ChatMemoryCache get() {
        return newInstance();
    }
}
