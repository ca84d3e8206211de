/*
 * Builds MigratorV11V12 instances for dependency injection, taking the AccountDiskStorage from the
 * given provider.
 */
package ru.welreza.android.data.db.migration;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.data.storage.impl.AccountDiskStorage;

public final class MigratorV11V12_Factory implements Factory<MigratorV11V12> {
  private final Provider<AccountDiskStorage> accountDiskStorageProvider;

  public MigratorV11V12_Factory(Provider<AccountDiskStorage> accountDiskStorageProvider) {
    assert accountDiskStorageProvider != null;
    this.accountDiskStorageProvider = accountDiskStorageProvider;
  }

  @Override
  public MigratorV11V12 get() {
    // Each call creates a new migrator with whatever storage instance the provider returns at that
    // moment.
    return new MigratorV11V12(accountDiskStorageProvider.get());
  }

  public static Factory<MigratorV11V12> create(
      Provider<AccountDiskStorage> accountDiskStorageProvider) {
    return new MigratorV11V12_Factory(accountDiskStorageProvider);
  }
}
