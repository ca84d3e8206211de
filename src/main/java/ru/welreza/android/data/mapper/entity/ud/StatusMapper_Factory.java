/*
 * Dagger factory for StatusMapper, created via its no-argument constructor. get() returns a new
 * mapper per call, and create() returns one shared factory.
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
public final class StatusMapper_Factory implements Factory<StatusMapper> {
    @Override
    public StatusMapper get() {
        return newInstance();
    }

    // Returns the shared factory from InstanceHolder.
    public static StatusMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static StatusMapper newInstance() {
        return new StatusMapper();
    }

    // Lazily created when the holder is first touched.
    private static final class InstanceHolder {
        static final StatusMapper_Factory INSTANCE = new StatusMapper_Factory();
    }
}
