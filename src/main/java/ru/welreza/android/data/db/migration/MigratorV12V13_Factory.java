/*
 * Dagger factory for MigratorV12V13: get pulls a SecurityManager from the provider and passes it
 * to the migrator's constructor, producing a new migrator per call. create wraps a provider in a
 * factory, and newInstance builds a migrator from a manager already at hand.
 */
package ru.welreza.android.data.db.migration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.welreza.android.data.manager.impl.SecurityManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MigratorV12V13_Factory implements Factory<MigratorV12V13> {
  private final Provider<SecurityManager> managerProvider;

  public MigratorV12V13_Factory(Provider<SecurityManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public MigratorV12V13 get() {
    return newInstance(managerProvider.get());
  }

  public static MigratorV12V13_Factory create(Provider<SecurityManager> managerProvider) {
    return new MigratorV12V13_Factory(managerProvider);
  }

  public static MigratorV12V13 newInstance(SecurityManager manager) {
    return new MigratorV12V13(manager);
  }
}
