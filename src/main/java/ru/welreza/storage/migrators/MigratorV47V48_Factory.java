/*
 * Supplies MigratorV47V48 objects with no dependencies: get() and newInstance() each build a new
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
public final class MigratorV47V48_Factory implements Factory<MigratorV47V48> {
  @Override
  public MigratorV47V48 get() {
    return newInstance();
  }

  public static MigratorV47V48_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MigratorV47V48 newInstance() {
    return new MigratorV47V48();
  }

  private static final class InstanceHolder {
    private static final MigratorV47V48_Factory INSTANCE = new MigratorV47V48_Factory();
  }
}
