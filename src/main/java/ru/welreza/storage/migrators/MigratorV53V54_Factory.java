/*
 * Supplies MigratorV53V54 objects with no dependencies: get() and newInstance() each build a new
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
public final class MigratorV53V54_Factory implements Factory<MigratorV53V54> {
  @Override
  public MigratorV53V54 get() {
    return newInstance();
  }

  public static MigratorV53V54_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MigratorV53V54 newInstance() {
    return new MigratorV53V54();
  }

  private static final class InstanceHolder {
    private static final MigratorV53V54_Factory INSTANCE = new MigratorV53V54_Factory();
  }
}
