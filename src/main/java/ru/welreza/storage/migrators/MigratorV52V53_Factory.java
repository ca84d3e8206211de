/*
 * Supplies MigratorV52V53 objects with no dependencies: get() and newInstance() each build a new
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
public final class MigratorV52V53_Factory implements Factory<MigratorV52V53> {
  @Override
  public MigratorV52V53 get() {
    return newInstance();
  }

  public static MigratorV52V53_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MigratorV52V53 newInstance() {
    return new MigratorV52V53();
  }

  private static final class InstanceHolder {
    private static final MigratorV52V53_Factory INSTANCE = new MigratorV52V53_Factory();
  }
}
