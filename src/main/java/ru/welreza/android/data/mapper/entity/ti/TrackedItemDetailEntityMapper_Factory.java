/*
 * Dagger factory for TrackedItemDetailEntityMapper, which has no dependencies. Each get() builds a
 * new mapper, and create() hands back a single shared factory.
 */
package ru.welreza.android.data.mapper.entity.ti;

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
public final class TrackedItemDetailEntityMapper_Factory implements Factory<TrackedItemDetailEntityMapper> {
    @Override
    public TrackedItemDetailEntityMapper get() {
        return newInstance();
    }

    // Always returns the same factory, held in InstanceHolder.
    public static TrackedItemDetailEntityMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TrackedItemDetailEntityMapper newInstance() {
        return new TrackedItemDetailEntityMapper();
    }

    // The holder class, and so INSTANCE, is initialised on the first create() call.
    private static final class InstanceHolder {
        static final TrackedItemDetailEntityMapper_Factory INSTANCE = new TrackedItemDetailEntityMapper_Factory();
    }
}
