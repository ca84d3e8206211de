/*
 * Builds SettingsMobileApiImpl objects. get() asks each of the five dependency providers for a
 * value and passes them to the constructor in its parameter order: request executor, request
 * factory, JSON mapper, entity mapper, disk storage. It then runs the members injector on the new
 * object. get() does no caching of its own despite @Singleton on the class; each call constructs a
 * new object. create() is a static shortcut to the constructor.
 */
package ru.welreza.android.data.provider.api;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.data.entity.ma.SettingsEntity;
import ru.welreza.android.data.http.MobileApiRequestExecutor;
import ru.welreza.android.data.http.request.factory.SettingsRequestFactory;
import ru.welreza.android.data.mapper.json.JsonMapper;
import ru.welreza.android.data.storage.SettingsDiskStorage;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.ma.Settings;

public final class SettingsMobileApiImpl_Factory implements Factory<SettingsMobileApiImpl> {
  /**
   * Applied after construction; everything the constructor needs comes from the providers below.
   */
  private final MembersInjector<SettingsMobileApiImpl> settingsMobileApiImplMembersInjector;

  /**
   * Source of the executor that the constructor hands to the BaseApi superclass.
   */
  private final Provider<MobileApiRequestExecutor> mobileApiRequestExecutorProvider;

  /**
   * Source of the factory that builds the configuration-settings request.
   */
  private final Provider<SettingsRequestFactory> settingsRequestFactoryProvider;

  /**
   * Source of the parser that mMapToSettingsEntity applies to each response.
   */
  private final Provider<JsonMapper<SettingsEntity>> settingsJsonMapperProvider;

  /**
   * Source of the mapper that converts a SettingsEntity into a domain Settings.
   */
  private final Provider<Mapper<SettingsEntity, Settings>> settingsEntityMapperProvider;

  /**
   * Source of the storage where each fetched entity is written.
   */
  private final Provider<SettingsDiskStorage> settingsDiskStorageProvider;

  public SettingsMobileApiImpl_Factory(
      MembersInjector<SettingsMobileApiImpl> settingsMobileApiImplMembersInjector,
      Provider<MobileApiRequestExecutor> mobileApiRequestExecutorProvider,
      Provider<SettingsRequestFactory> settingsRequestFactoryProvider,
      Provider<JsonMapper<SettingsEntity>> settingsJsonMapperProvider,
      Provider<Mapper<SettingsEntity, Settings>> settingsEntityMapperProvider,
      Provider<SettingsDiskStorage> settingsDiskStorageProvider) {
    // These null checks run only when assertions are enabled at run time.
    assert settingsMobileApiImplMembersInjector != null;
    this.settingsMobileApiImplMembersInjector = settingsMobileApiImplMembersInjector;
    assert mobileApiRequestExecutorProvider != null;
    this.mobileApiRequestExecutorProvider = mobileApiRequestExecutorProvider;
    assert settingsRequestFactoryProvider != null;
    this.settingsRequestFactoryProvider = settingsRequestFactoryProvider;
    assert settingsJsonMapperProvider != null;
    this.settingsJsonMapperProvider = settingsJsonMapperProvider;
    assert settingsEntityMapperProvider != null;
    this.settingsEntityMapperProvider = settingsEntityMapperProvider;
    assert settingsDiskStorageProvider != null;
    this.settingsDiskStorageProvider = settingsDiskStorageProvider;
  }

  @Override
  public SettingsMobileApiImpl get() {
    // Each provider is queried on every get(); the five argument types are all distinct, so
    // passing them in the wrong order would not compile.
    SettingsMobileApiImpl instance = new SettingsMobileApiImpl(
            mobileApiRequestExecutorProvider.get(),
            settingsRequestFactoryProvider.get(),
            settingsJsonMapperProvider.get(),
            settingsEntityMapperProvider.get(),
            settingsDiskStorageProvider.get());
    // Injection runs after construction, so injected members are not yet set while the constructor
    // runs.
    settingsMobileApiImplMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SettingsMobileApiImpl> create(
      MembersInjector<SettingsMobileApiImpl> settingsMobileApiImplMembersInjector,
      Provider<MobileApiRequestExecutor> mobileApiRequestExecutorProvider,
      Provider<SettingsRequestFactory> settingsRequestFactoryProvider,
      Provider<JsonMapper<SettingsEntity>> settingsJsonMapperProvider,
      Provider<Mapper<SettingsEntity, Settings>> settingsEntityMapperProvider,
      Provider<SettingsDiskStorage> settingsDiskStorageProvider) {
    // Passes all six arguments through unchanged and in the same order.
    return new SettingsMobileApiImpl_Factory(
        settingsMobileApiImplMembersInjector,
        mobileApiRequestExecutorProvider,
        settingsRequestFactoryProvider,
        settingsJsonMapperProvider,
        settingsEntityMapperProvider,
        settingsDiskStorageProvider);
  }
}
