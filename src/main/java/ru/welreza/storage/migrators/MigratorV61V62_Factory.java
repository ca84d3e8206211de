/*
 * Supplies MigratorV61V62 objects with no dependencies: get() and newInstance() each build a new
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
public final class MigratorV61V62_Factory implements Factory<MigratorV61V62> {
  @Override
  public MigratorV61V62 get() {
    return newInstance();
  }

  public static MigratorV61V62_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MigratorV61V62 newInstance() {
    return new MigratorV61V62();
  }

  private static final class InstanceHolder {
    private static final MigratorV61V62_Factory INSTANCE = new MigratorV61V62_Factory();
  }
}
