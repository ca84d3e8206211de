/*
 * Dagger factory for AutoAddFioAndAddressStatusMapper, built with no arguments. get() makes a new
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
public final class AutoAddFioAndAddressStatusMapper_Factory implements Factory<AutoAddFioAndAddressStatusMapper> {
    @Override
    public AutoAddFioAndAddressStatusMapper get() {
        return newInstance();
    }

    // Returns the single factory instance held by InstanceHolder.
    public static AutoAddFioAndAddressStatusMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AutoAddFioAndAddressStatusMapper newInstance() {
        return new AutoAddFioAndAddressStatusMapper();
    }

    // Holder idiom: INSTANCE is created on the first create() call, not when this outer class
    // loads.
    private static final class InstanceHolder {
        static final AutoAddFioAndAddressStatusMapper_Factory INSTANCE = new AutoAddFioAndAddressStatusMapper_Factory();
    }
}
