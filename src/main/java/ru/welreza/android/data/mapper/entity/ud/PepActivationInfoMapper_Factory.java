/*
 * Dagger factory for PepActivationInfoMapper, constructed with no arguments. get() yields a new
 * mapper on every call, and create() returns a single shared factory.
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
public final class PepActivationInfoMapper_Factory implements Factory<PepActivationInfoMapper> {
    @Override
    public PepActivationInfoMapper get() {
        return newInstance();
    }

    // Returns the one factory kept by InstanceHolder.
    public static PepActivationInfoMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PepActivationInfoMapper newInstance() {
        return new PepActivationInfoMapper();
    }

    // INSTANCE is initialised lazily, when the holder is first used.
    private static final class InstanceHolder {
        static final PepActivationInfoMapper_Factory INSTANCE = new PepActivationInfoMapper_Factory();
    }
}
