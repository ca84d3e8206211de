/*
 * Dagger factory for SettingsJsonMapper. get() first creates the mapper, then has the members
 * injector set its Gson, and returns a new object on every call.
 */
package ru.welreza.android.data.mapper.json.ma;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * A {@link dagger.internal.Factory} implementation for {@link
 * SettingsJsonMapper}.
 */
public final class SettingsJsonMapper_Factory
    implements Factory<SettingsJsonMapper> {
  /**
   * The injector applied to each mapper built by get.
   */
  private final MembersInjector<SettingsJsonMapper> settingsJsonMapperMembersInjector;

  public SettingsJsonMapper_Factory(
      MembersInjector<SettingsJsonMapper> settingsJsonMapperMembersInjector) {
    // Active only when assertions are enabled at runtime.
    assert settingsJsonMapperMembersInjector != null;
    this.settingsJsonMapperMembersInjector = settingsJsonMapperMembersInjector;
  }

  @Override
  public SettingsJsonMapper get() {
    SettingsJsonMapper instance = new SettingsJsonMapper();
    // Must follow construction; skipping it would leave the mapper without Gson.
    settingsJsonMapperMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SettingsJsonMapper> create(
      MembersInjector<SettingsJsonMapper> settingsJsonMapperMembersInjector) {
    return new SettingsJsonMapper_Factory(settingsJsonMapperMembersInjector);
  }
}
