/*
 * Dagger factory for SpMigratorV5V6, created through its no-argument constructor. create() returns
 * one shared factory kept in InstanceHolder, while get() makes a new migrator every time.
 */
package ru.welreza.android.data.sp.migration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SpMigratorV5V6_Factory implements Factory<SpMigratorV5V6> {
  @Override
  public SpMigratorV5V6 get() {
    return newInstance();
  }

  public static SpMigratorV5V6_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SpMigratorV5V6 newInstance() {
    return new SpMigratorV5V6();
  }

  private static final class InstanceHolder {
    /**
     * Initialised on first access to InstanceHolder, which happens in create().
     */
    static final SpMigratorV5V6_Factory INSTANCE = new SpMigratorV5V6_Factory();
  }
}
