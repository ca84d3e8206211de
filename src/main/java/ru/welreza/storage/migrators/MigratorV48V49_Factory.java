/*
 * Supplies MigratorV48V49 objects with no dependencies: get() and newInstance() each build a new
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
public final class MigratorV48V49_Factory implements Factory<MigratorV48V49> {
  @Override
  public MigratorV48V49 get() {
    return newInstance();
  }

  public static MigratorV48V49_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MigratorV48V49 newInstance() {
    return new MigratorV48V49();
  }

  private static final class InstanceHolder {
    private static final MigratorV48V49_Factory INSTANCE = new MigratorV48V49_Factory();
  }
}
