/*
 * Dagger factory that yields RalveNoPreferences by calling provideRalveNoPreferences on the held
 * RalveNoModule each time get runs, with no caching. The static provide method works without a
 * factory instance and throws if the module method returns null.
 */
package com.norroria.welreza.client.android.ui.ralveno;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.RalveNoPreferences;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RalveNoModule_ProvideRalveNoPreferencesFactory implements Factory<RalveNoPreferences> {
  private final RalveNoModule module;

  public RalveNoModule_ProvideRalveNoPreferencesFactory(RalveNoModule module) {
    this.module = module;
  }

  @Override
  public RalveNoPreferences get() {
    return provideRalveNoPreferences(module);
  }

  public static RalveNoModule_ProvideRalveNoPreferencesFactory create(
      RalveNoModule module) {
    return new RalveNoModule_ProvideRalveNoPreferencesFactory(module);
  }

  public static RalveNoPreferences provideRalveNoPreferences(RalveNoModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRalveNoPreferences());
  }
}
