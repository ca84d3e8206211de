/*
 * Dagger factory that builds AccountServiceImpl from three providers: the system account manager,
 * the disk storage and the user-experience preferences. The get method pulls one value from each
 * provider on every call and passes them to newInstance. The static create method wraps the
 * providers without resolving them. Any singleton scoping comes from the component that uses this
 * factory, not from the factory itself.
 */
package ru.welreza.android.data.manager.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.storage.impl.AccountDiskStorage;
import ru.welreza.android.domain.preferences.UserExperiencePreferences;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AccountServiceImpl_Factory implements Factory<AccountServiceImpl> {
    private final Provider<SystemAccountManager> systemAccountManagerProvider;

    private final Provider<AccountDiskStorage> diskStorageProvider;

    private final Provider<UserExperiencePreferences> preferencesProvider;

    public AccountServiceImpl_Factory(
            Provider<SystemAccountManager> systemAccountManagerProvider, Provider<AccountDiskStorage> diskStorageProvider, Provider<UserExperiencePreferences> preferencesProvider) {
        this.systemAccountManagerProvider = systemAccountManagerProvider;
        this.diskStorageProvider = diskStorageProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * A new AccountServiceImpl is built on each call. Each provider is asked for its value at that
     * moment rather than at factory construction.
     */
    @Override
    public AccountServiceImpl get() {
        return newInstance(systemAccountManagerProvider.get(), diskStorageProvider.get(), preferencesProvider.get());
    }

    /**
     * Only captures the providers; nothing is resolved until get runs.
     */
    public static AccountServiceImpl_Factory create(
            Provider<SystemAccountManager> systemAccountManagerProvider, Provider<AccountDiskStorage> diskStorageProvider, Provider<UserExperiencePreferences> preferencesProvider) {
        return new AccountServiceImpl_Factory(systemAccountManagerProvider, diskStorageProvider, preferencesProvider);
    }

    /**
     * The argument order matches the AccountServiceImpl constructor: system manager, then disk
     * storage, then preferences.
     */
    public static AccountServiceImpl newInstance(SystemAccountManager systemAccountManager,
                                                 AccountDiskStorage diskStorage, UserExperiencePreferences preferences) {
        return new AccountServiceImpl(systemAccountManager, diskStorage, preferences);
    }
}
