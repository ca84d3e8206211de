/*
 * Dagger factory for MigratorV14V15 that takes a Gson from its provider on each get call and hands
 * it to a freshly constructed migrator. newInstance skips the provider when the caller already has
 * a Gson, and create just wraps a provider.
 */
package ru.welreza.android.data.db.migration;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MigratorV14V15_Factory implements Factory<MigratorV14V15> {
  private final Provider<Gson> gsonProvider;

  public MigratorV14V15_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MigratorV14V15 get() {
    return newInstance(gsonProvider.get());
  }

  public static MigratorV14V15_Factory create(Provider<Gson> gsonProvider) {
    return new MigratorV14V15_Factory(gsonProvider);
  }

  public static MigratorV14V15 newInstance(Gson gson) {
    return new MigratorV14V15(gson);
  }
}
