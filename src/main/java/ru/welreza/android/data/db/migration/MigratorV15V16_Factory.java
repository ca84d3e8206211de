/*
 * Dagger factory for MigratorV15V16, which needs no dependencies.
 */
package ru.welreza.android.data.db.migration;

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
public final class MigratorV15V16_Factory implements Factory<MigratorV15V16> {
  @Override
  public MigratorV15V16 get() {
    // Still builds a new migrator on every call, even though the factory itself is shared.
    return newInstance();
  }

  public static MigratorV15V16_Factory create() {
    // With no providers to hold, one shared factory serves every caller; the holder class defers
    // creating it until create is first used.
    return InstanceHolder.INSTANCE;
  }

  public static MigratorV15V16 newInstance() {
    return new MigratorV15V16();
  }

  private static final class InstanceHolder {
    private static final MigratorV15V16_Factory INSTANCE = new MigratorV15V16_Factory();
  }
}
