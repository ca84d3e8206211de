/*
 * Dagger factory for E22DetailsMapper, constructed without arguments. Each get() makes a new
 * mapper, and create() returns the shared factory.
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
public final class E22DetailsMapper_Factory implements Factory<E22DetailsMapper> {
    @Override
    public E22DetailsMapper get() {
        return newInstance();
    }

    // Same factory object on every call.
    public static E22DetailsMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static E22DetailsMapper newInstance() {
        return new E22DetailsMapper();
    }

    // Lazily initialised on first access to the holder.
    private static final class InstanceHolder {
        static final E22DetailsMapper_Factory INSTANCE = new E22DetailsMapper_Factory();
    }
}
