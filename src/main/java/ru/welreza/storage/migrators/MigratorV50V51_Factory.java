/*
 * Supplies MigratorV50V51 objects with no dependencies: get() and newInstance() each build a new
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
public final class MigratorV50V51_Factory implements Factory<MigratorV50V51> {
  @Override
  public MigratorV50V51 get() {
    return newInstance();
  }

  public static MigratorV50V51_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MigratorV50V51 newInstance() {
    return new MigratorV50V51();
  }

  private static final class InstanceHolder {
    private static final MigratorV50V51_Factory INSTANCE = new MigratorV50V51_Factory();
  }
}
