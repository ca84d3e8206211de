/*
 * Dagger factory for the dependency-free SpMigratorV2V3. All create() calls return the one factory
 * held in InstanceHolder, while each get() constructs a separate migrator.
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
public final class SpMigratorV2V3_Factory implements Factory<SpMigratorV2V3> {
  @Override
  public SpMigratorV2V3 get() {
    return newInstance();
  }

  public static SpMigratorV2V3_Factory create() {
    // The holder class delays building this single factory until the first create() call.
    return InstanceHolder.INSTANCE;
  }

  public static SpMigratorV2V3 newInstance() {
    return new SpMigratorV2V3();
  }

  private static final class InstanceHolder {
    static final SpMigratorV2V3_Factory INSTANCE = new SpMigratorV2V3_Factory();
  }
}
