/*
 * Dagger factory for SpMigratorV3V4, built with its no-argument constructor. create() always
 * returns the same factory from InstanceHolder, and each get() returns a fresh migrator.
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
public final class SpMigratorV3V4_Factory implements Factory<SpMigratorV3V4> {
  @Override
  public SpMigratorV3V4 get() {
    return newInstance();
  }

  public static SpMigratorV3V4_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SpMigratorV3V4 newInstance() {
    return new SpMigratorV3V4();
  }

  private static final class InstanceHolder {
    /**
     * Lazily created once, when InstanceHolder is first loaded through create().
     */
    static final SpMigratorV3V4_Factory INSTANCE = new SpMigratorV3V4_Factory();
  }
}
