/*
 * Dagger factory for TrackedItemPreviewEntityMapper, which needs no dependencies. get() constructs
 * a new mapper on every call, while create() always returns one shared factory.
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
public final class TrackedItemPreviewEntityMapper_Factory implements Factory<TrackedItemPreviewEntityMapper> {
    @Override
    public TrackedItemPreviewEntityMapper get() {
        return newInstance();
    }

    // The shared factory comes from InstanceHolder rather than being created per call.
    public static TrackedItemPreviewEntityMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TrackedItemPreviewEntityMapper newInstance() {
        return new TrackedItemPreviewEntityMapper();
    }

    // The holder is initialised by the JVM on first access, so INSTANCE is built once, lazily.
    private static final class InstanceHolder {
        static final TrackedItemPreviewEntityMapper_Factory INSTANCE = new TrackedItemPreviewEntityMapper_Factory();
    }
}
