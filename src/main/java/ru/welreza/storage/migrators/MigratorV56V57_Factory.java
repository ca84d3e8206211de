/*
 * Supplies MigratorV56V57 objects with no dependencies: get() and newInstance() each build a new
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
public final class MigratorV56V57_Factory implements Factory<MigratorV56V57> {
  @Override
  public MigratorV56V57 get() {
    return newInstance();
  }

  public static MigratorV56V57_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MigratorV56V57 newInstance() {
    return new MigratorV56V57();
  }

  private static final class InstanceHolder {
    private static final MigratorV56V57_Factory INSTANCE = new MigratorV56V57_Factory();
  }
}
