/*
 * Supplies a SynchronizationUnit for Settings, built by the module's
 * provideSettingsSynchronizationUnit from a SettingsRepository and a SettingsDiskStorage. get()
 * resolves both providers, repository first, and passes them to the static method. That method
 * casts the module's result to the parameterised unit type and rejects null. Nothing is cached, so
 * each call produces whatever the module returns for that pair.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.storage.SettingsDiskStorage;
import ru.welreza.android.domain.provider.SynchronizationUnit;
import ru.welreza.android.repository.SettingsRepository;
import ru.welreza.entities.settings.Settings;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SynchronizationModule_ProvideSettingsSynchronizationUnit$presentation_flavorProdHmsReleaseFactory implements Factory<SynchronizationUnit<Settings>> {
  private final SynchronizationModule module;

  /**
   * This supplies the SettingsRepository, which RetrofitModule's settings factory can also supply,
   * depending on how the graph binds it.
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<SettingsDiskStorage> settingsDiskStorageProvider;

  public SynchronizationModule_ProvideSettingsSynchronizationUnit$presentation_flavorProdHmsReleaseFactory(
      SynchronizationModule module, Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SettingsDiskStorage> settingsDiskStorageProvider) {
    this.module = module;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.settingsDiskStorageProvider = settingsDiskStorageProvider;
  }

  @Override
  public SynchronizationUnit<Settings> get() {
    // The repository provider runs before the disk storage provider, because Java evaluates
    // arguments left to right.
    return provideSettingsSynchronizationUnit(module, settingsRepositoryProvider.get(), settingsDiskStorageProvider.get());
  }

  public static SynchronizationModule_ProvideSettingsSynchronizationUnit$presentation_flavorProdHmsReleaseFactory create(
      SynchronizationModule module, Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SettingsDiskStorage> settingsDiskStorageProvider) {
    return new SynchronizationModule_ProvideSettingsSynchronizationUnit$presentation_flavorProdHmsReleaseFactory(module, settingsRepositoryProvider, settingsDiskStorageProvider);
  }

  public static SynchronizationUnit<Settings> provideSettingsSynchronizationUnit(
      SynchronizationModule instance, SettingsRepository settingsRepository,
      SettingsDiskStorage settingsDiskStorage) {
    // The cast checks only the raw SynchronizationUnit class at run time; the Settings type
    // argument is erased. A null unit throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides((SynchronizationUnit<Settings>) instance.provideSettingsSynchronizationUnit(settingsRepository, settingsDiskStorage));
  }
}
