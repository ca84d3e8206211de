/*
 * Dagger factory for PreferencesMigrator. It holds a provider of the version-to-migrator map. On
 * each get() it takes the current map from that provider and wraps it in a newly constructed
 * PreferencesMigrator, so two calls give two separate migrators.
 */
package ru.welreza.android.data.sp.migration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreferencesMigrator_Factory implements Factory<PreferencesMigrator> {
  private final Provider<Map<Integer, SpMigrator>> migratorsProvider;

  public PreferencesMigrator_Factory(Provider<Map<Integer, SpMigrator>> migratorsProvider) {
    this.migratorsProvider = migratorsProvider;
  }

  @Override
  public PreferencesMigrator get() {
    return newInstance(migratorsProvider.get());
  }

  public static PreferencesMigrator_Factory create(
      Provider<Map<Integer, SpMigrator>> migratorsProvider) {
    return new PreferencesMigrator_Factory(migratorsProvider);
  }

  // Builds a migrator straight from an existing map, with no provider involved. get() also goes
  // through this method.
  public static PreferencesMigrator newInstance(Map<Integer, SpMigrator> migrators) {
    return new PreferencesMigrator(migrators);
  }
}
