/*
 * Supplies MigratorV58V59 objects with no dependencies: get() and newInstance() each build a new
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
public final class MigratorV58V59_Factory implements Factory<MigratorV58V59> {
  @Override
  public MigratorV58V59 get() {
    return newInstance();
  }

  public static MigratorV58V59_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MigratorV58V59 newInstance() {
    return new MigratorV58V59();
  }

  private static final class InstanceHolder {
    private static final MigratorV58V59_Factory INSTANCE = new MigratorV58V59_Factory();
  }
}
