/*
 * Dagger factory for SecurityManager, which needs no dependencies. The get method delegates to
 * newInstance, so each call builds a new object. The create method returns one shared factory kept
 * in a lazily loaded nested holder class.
 */
package ru.welreza.android.data.manager.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SecurityManager_Factory implements Factory<SecurityManager> {
    @Override
    public SecurityManager get() {
        return newInstance();
    }

    public static SecurityManager_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SecurityManager newInstance() {
        return new SecurityManager();
    }

    private static final class InstanceHolder {
        static final SecurityManager_Factory INSTANCE = new SecurityManager_Factory();
    }
}
