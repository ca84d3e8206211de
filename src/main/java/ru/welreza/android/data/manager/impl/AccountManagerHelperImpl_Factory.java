/*
 * Dagger factory for AccountManagerHelperImpl, which needs no dependencies. Each get call goes
 * through newInstance and so builds a fresh object. The create method instead hands back one
 * shared factory instance, which lives in a nested holder class.
 */
package ru.welreza.android.data.manager.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AccountManagerHelperImpl_Factory implements Factory<AccountManagerHelperImpl> {
    @Override
    public AccountManagerHelperImpl get() {
        return newInstance();
    }

    public static AccountManagerHelperImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AccountManagerHelperImpl newInstance() {
        return new AccountManagerHelperImpl();
    }

    /**
     * The holder class is loaded only when create first touches it, so the shared factory is built
     * lazily without locking.
     */
    private static final class InstanceHolder {
        static final AccountManagerHelperImpl_Factory INSTANCE = new AccountManagerHelperImpl_Factory();
    }
}
