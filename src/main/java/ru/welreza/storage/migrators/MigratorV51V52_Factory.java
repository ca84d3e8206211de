/*
 * Supplies MigratorV51V52 objects with no dependencies: get() and newInstance() each build a new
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
public final class MigratorV51V52_Factory implements Factory<MigratorV51V52> {
  @Override
  public MigratorV51V52 get() {
    return newInstance();
  }

  public static MigratorV51V52_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MigratorV51V52 newInstance() {
    return new MigratorV51V52();
  }

  private static final class InstanceHolder {
    private static final MigratorV51V52_Factory INSTANCE = new MigratorV51V52_Factory();
  }
}
