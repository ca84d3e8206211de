/*
 * Supplies MigratorV54V55 objects with no dependencies: get() and newInstance() each build a new
 * one, and create() returns one shared factory that a nested holder class makes lazily, once, on
 * first use.
 */
package ru.welreza.storage.migrators;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MigratorV54V55_Factory implements Factory<MigratorV54V55> {
  @Override
  public MigratorV54V55 get() {
    return newInstance();
  }

  public static MigratorV54V55_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MigratorV54V55 newInstance() {
    return new MigratorV54V55();
  }

  private static final class InstanceHolder {
    private static final MigratorV54V55_Factory INSTANCE = new MigratorV54V55_Factory();
  }
}
