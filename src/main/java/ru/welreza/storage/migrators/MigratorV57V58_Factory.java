/*
 * Supplies MigratorV57V58 objects with no dependencies: get() and newInstance() each build a new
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
public final class MigratorV57V58_Factory implements Factory<MigratorV57V58> {
  @Override
  public MigratorV57V58 get() {
    return newInstance();
  }

  public static MigratorV57V58_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MigratorV57V58 newInstance() {
    return new MigratorV57V58();
  }

  private static final class InstanceHolder {
    private static final MigratorV57V58_Factory INSTANCE = new MigratorV57V58_Factory();
  }
}
