/*
 * Dagger factory for AutoAddStateEntityMapper, which has no dependencies. get() builds a new
 * mapper per call, and create() returns a single shared factory.
 */
package ru.welreza.android.data.mapper.entity.ud;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AutoAddStateEntityMapper_Factory implements Factory<AutoAddStateEntityMapper> {
    @Override
    public AutoAddStateEntityMapper get() {
        return newInstance();
    }

    // Returns the one factory kept in InstanceHolder.
    public static AutoAddStateEntityMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AutoAddStateEntityMapper newInstance() {
        return new AutoAddStateEntityMapper();
    }

    // The JVM initialises this holder, and with it INSTANCE, on first use.
    private static final class InstanceHolder {
        static final AutoAddStateEntityMapper_Factory INSTANCE = new AutoAddStateEntityMapper_Factory();
    }
}
