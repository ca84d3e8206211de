/*
 * Supplies MigratorV49V50 objects with no dependencies: get() and newInstance() each build a new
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
public final class MigratorV49V50_Factory implements Factory<MigratorV49V50> {
  @Override
  public MigratorV49V50 get() {
    return newInstance();
  }

  public static MigratorV49V50_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MigratorV49V50 newInstance() {
    return new MigratorV49V50();
  }

  private static final class InstanceHolder {
    private static final MigratorV49V50_Factory INSTANCE = new MigratorV49V50_Factory();
  }
}
