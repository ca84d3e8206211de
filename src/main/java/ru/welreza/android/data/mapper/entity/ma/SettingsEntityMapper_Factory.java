/*
 * Dagger factory for SettingsEntityMapper. Each get constructs a new mapper and then runs member
 * injection on it; create is the static entry point that wraps the given members injector.
 */
package ru.welreza.android.data.mapper.entity.ma;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SettingsEntityMapper_Factory implements Factory<SettingsEntityMapper> {
  private final MembersInjector<SettingsEntityMapper> settingsEntityMapperMembersInjector;

  public SettingsEntityMapper_Factory(
      MembersInjector<SettingsEntityMapper> settingsEntityMapperMembersInjector) {
    // This only guards against null when assertions are enabled. Without them, a null injector
    // leads to a NullPointerException in get.
    assert settingsEntityMapperMembersInjector != null;
    this.settingsEntityMapperMembersInjector = settingsEntityMapperMembersInjector;
  }

  @Override
  public SettingsEntityMapper get() {
    SettingsEntityMapper instance = new SettingsEntityMapper();
    settingsEntityMapperMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SettingsEntityMapper> create(
      MembersInjector<SettingsEntityMapper> settingsEntityMapperMembersInjector) {
    return new SettingsEntityMapper_Factory(settingsEntityMapperMembersInjector);
  }
}
