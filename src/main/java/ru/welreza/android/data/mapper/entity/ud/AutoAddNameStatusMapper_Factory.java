/*
 * Dagger factory for AutoAddNameStatusMapper, whose constructor takes no arguments. get()
 * constructs a fresh mapper each time, and create() returns the one shared factory.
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
public final class AutoAddNameStatusMapper_Factory implements Factory<AutoAddNameStatusMapper> {
    @Override
    public AutoAddNameStatusMapper get() {
        return newInstance();
    }

    // Always the same factory object from InstanceHolder.
    public static AutoAddNameStatusMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AutoAddNameStatusMapper newInstance() {
        return new AutoAddNameStatusMapper();
    }

    // INSTANCE is built when the holder class is first touched.
    private static final class InstanceHolder {
        static final AutoAddNameStatusMapper_Factory INSTANCE = new AutoAddNameStatusMapper_Factory();
    }
}
