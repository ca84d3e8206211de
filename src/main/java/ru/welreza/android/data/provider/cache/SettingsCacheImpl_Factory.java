/*
 * A Dagger Factory that creates SettingsCacheImpl from providers of the settings disk storage and
 * its entity mapper.
 */
package ru.welreza.android.data.provider.cache;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.data.entity.ma.SettingsEntity;
import ru.welreza.android.data.storage.SettingsDiskStorage;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.ma.Settings;

public final class SettingsCacheImpl_Factory implements Factory<SettingsCacheImpl> {
  private final Provider<SettingsDiskStorage> settingsDiskStorageProvider;

  private final Provider<Mapper<SettingsEntity, Settings>> settingsEntityMapperProvider;

  public SettingsCacheImpl_Factory(
      Provider<SettingsDiskStorage> settingsDiskStorageProvider,
      Provider<Mapper<SettingsEntity, Settings>> settingsEntityMapperProvider) {
    // Asserts take effect only when assertions are enabled; otherwise a null provider fails when
    // get() calls it.
    assert settingsDiskStorageProvider != null;
    this.settingsDiskStorageProvider = settingsDiskStorageProvider;
    assert settingsEntityMapperProvider != null;
    this.settingsEntityMapperProvider = settingsEntityMapperProvider;
  }

  @Override
  public SettingsCacheImpl get() {
    // Each call pulls new values from both providers and builds a new cache. Single-instance reuse
    // must come from the code that holds this factory.
    return new SettingsCacheImpl(
        settingsDiskStorageProvider.get(), settingsEntityMapperProvider.get());
  }

  /**
   * A static equivalent of the constructor, typed as Factory.
   */
  public static Factory<SettingsCacheImpl> create(
      Provider<SettingsDiskStorage> settingsDiskStorageProvider,
      Provider<Mapper<SettingsEntity, Settings>> settingsEntityMapperProvider) {
    return new SettingsCacheImpl_Factory(settingsDiskStorageProvider, settingsEntityMapperProvider);
  }
}
