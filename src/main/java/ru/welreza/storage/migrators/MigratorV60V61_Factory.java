/*
 * Supplies MigratorV60V61 objects with no dependencies: get() and newInstance() each build a new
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
public final class MigratorV60V61_Factory implements Factory<MigratorV60V61> {
  @Override
  public MigratorV60V61 get() {
    return newInstance();
  }

  public static MigratorV60V61_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MigratorV60V61 newInstance() {
    return new MigratorV60V61();
  }

  private static final class InstanceHolder {
    private static final MigratorV60V61_Factory INSTANCE = new MigratorV60V61_Factory();
  }
}
