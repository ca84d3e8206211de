/*
 * Dagger factory for SpMigratorV1V2, which takes no dependencies. create() hands out one shared
 * factory held in InstanceHolder. get() still builds a new migrator on every call.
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
public final class SpMigratorV1V2_Factory implements Factory<SpMigratorV1V2> {
  @Override
  public SpMigratorV1V2 get() {
    return newInstance();
  }

  public static SpMigratorV1V2_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SpMigratorV1V2 newInstance() {
    return new SpMigratorV1V2();
  }

  // The holder class creates the shared factory only when create() first touches it.
  private static final class InstanceHolder {
    static final SpMigratorV1V2_Factory INSTANCE = new SpMigratorV1V2_Factory();
  }
}
