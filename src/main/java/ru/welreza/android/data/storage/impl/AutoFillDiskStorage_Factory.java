package ru.welreza.android.data.storage.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.storage.AutoFillDataStorage;
import ru.welreza.storage.RecentAutoFillDataStorage;

/**
 * Dagger factory for AutoFillDiskStorage. It passes the autofill storage first and the recent
 * storage second, matching the constructor.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AutoFillDiskStorage_Factory implements Factory<AutoFillDiskStorage> {
    private final Provider<AutoFillDataStorage> autoFillStorageProvider;
    private final Provider<RecentAutoFillDataStorage> recentAutoFillStorageProvider;

    public AutoFillDiskStorage_Factory(Provider<AutoFillDataStorage> provider, Provider<RecentAutoFillDataStorage> provider2) {
        this.autoFillStorageProvider = provider;
        this.recentAutoFillStorageProvider = provider2;
    }

    public static AutoFillDiskStorage_Factory create(Provider<AutoFillDataStorage> provider, Provider<RecentAutoFillDataStorage> provider2) {
        return new AutoFillDiskStorage_Factory(provider, provider2);
    }

    public static AutoFillDiskStorage newInstance(AutoFillDataStorage autoFillDataStorage, RecentAutoFillDataStorage recentAutoFillDataStorage) {
        return new AutoFillDiskStorage(autoFillDataStorage, recentAutoFillDataStorage);
    }

    @Override
    public AutoFillDiskStorage get() {
        // Each call builds a new instance with its own lock. Locking serialises only callers that
        // share one instance.
        return newInstance(this.autoFillStorageProvider.get(), this.recentAutoFillStorageProvider.get());
    }
}
