/*
 * Dagger factory for AccountRemovingManagerImpl, which needs no dependencies. The get method
 * delegates to newInstance, so each call builds a new object. The create method returns one shared
 * factory, held in a nested class that loads on first use.
 */
package ru.welreza.android.data.manager.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AccountRemovingManagerImpl_Factory implements Factory<AccountRemovingManagerImpl> {
    @Override
    public AccountRemovingManagerImpl get() {
        return newInstance();
    }

    public static AccountRemovingManagerImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AccountRemovingManagerImpl newInstance() {
        return new AccountRemovingManagerImpl();
    }

    /**
     * Initialising the field inside a nested class defers creating the factory until create first
     * reads INSTANCE.
     */
    private static final class InstanceHolder {
        static final AccountRemovingManagerImpl_Factory INSTANCE = new AccountRemovingManagerImpl_Factory();
    }
}
