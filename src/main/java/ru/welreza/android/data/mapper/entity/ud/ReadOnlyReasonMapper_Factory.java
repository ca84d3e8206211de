/*
 * Dagger factory for ReadOnlyReasonMapper, which has no dependencies. Each get() builds a fresh
 * mapper, and create() returns one shared factory.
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
public final class ReadOnlyReasonMapper_Factory implements Factory<ReadOnlyReasonMapper> {
    @Override
    public ReadOnlyReasonMapper get() {
        return newInstance();
    }

    // Same factory instance on every call.
    public static ReadOnlyReasonMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ReadOnlyReasonMapper newInstance() {
        return new ReadOnlyReasonMapper();
    }

    // Built once, on first access to the holder class.
    private static final class InstanceHolder {
        static final ReadOnlyReasonMapper_Factory INSTANCE = new ReadOnlyReasonMapper_Factory();
    }
}
