/*
 * Sets the Gson dependency on a constructed SettingsJsonMapper through setGson, using a lazy
 * wrapper over the provider.
 */
package ru.welreza.android.data.mapper.json.ma;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SettingsJsonMapper_MembersInjector
    implements MembersInjector<SettingsJsonMapper> {
  /**
   * Held unresolved; the Gson is obtained only on first use.
   */
  private final Provider<Gson> gsonProvider;

  public SettingsJsonMapper_MembersInjector(Provider<Gson> gsonProvider) {
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<SettingsJsonMapper> create(Provider<Gson> gsonProvider) {
    return new SettingsJsonMapper_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(SettingsJsonMapper instance) {
    // Fails fast with an explicit message for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The lazy wrapper resolves the provider once and caches the Gson.
    instance.setGson(DoubleCheck.lazy(gsonProvider));
  }
}
