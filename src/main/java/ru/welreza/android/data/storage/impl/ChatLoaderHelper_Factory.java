/*
 * Supplies ChatLoaderHelper objects for dependency injection; the factory itself is one shared,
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
public final class ChatLoaderHelper_Factory implements Factory<ChatLoaderHelper> {

    /**
     * Holder idiom: the JVM creates INSTANCE lazily and thread-safely the first time create is
     * called.
     */
    private static final class InstanceHolder {
        static final ChatLoaderHelper_Factory INSTANCE = new ChatLoaderHelper_Factory();
    }

    public static ChatLoaderHelper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ChatLoaderHelper newInstance() {
        return new ChatLoaderHelper();
    }

    /**
     * Each call returns a new ChatLoaderHelper.
     */
    @Override
    public ChatLoaderHelper get() {
        return newInstance();
    }
}
