/*
 * Supplies MigratorV55V56 objects with no dependencies: get() and newInstance() each build a new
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
public final class MigratorV55V56_Factory implements Factory<MigratorV55V56> {
  @Override
  public MigratorV55V56 get() {
    return newInstance();
  }

  public static MigratorV55V56_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MigratorV55V56 newInstance() {
    return new MigratorV55V56();
  }

  private static final class InstanceHolder {
    private static final MigratorV55V56_Factory INSTANCE = new MigratorV55V56_Factory();
  }
}
