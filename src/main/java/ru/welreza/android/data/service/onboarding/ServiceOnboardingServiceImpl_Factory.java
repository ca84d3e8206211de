/*
 * Dagger factory that builds ServiceOnboardingServiceImpl from three sources of state: a settings
 * repository, a user device cache and a suggestions repository. create() captures the providers,
 * and get() resolves all three on each call. newInstance() then forwards them to the constructor
 * in that same order. The factory keeps no built service, so each get() produces a new one.
 */
package ru.welreza.android.data.service.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.provider.cache.UserDeviceCache;
import ru.welreza.android.repository.SettingsRepository;
import ru.welreza.android.repository.SuggestsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceOnboardingServiceImpl_Factory implements Factory<ServiceOnboardingServiceImpl> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<UserDeviceCache> userDeviceCacheProvider;

  private final Provider<SuggestsRepository> suggestsRepositoryProvider;

  public ServiceOnboardingServiceImpl_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UserDeviceCache> userDeviceCacheProvider,
      Provider<SuggestsRepository> suggestsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.userDeviceCacheProvider = userDeviceCacheProvider;
    this.suggestsRepositoryProvider = suggestsRepositoryProvider;
  }

  @Override
  public ServiceOnboardingServiceImpl get() {
    // Providers are read left to right. If one throws, the later providers are not consulted and
    // no service is built.
    return newInstance(settingsRepositoryProvider.get(), userDeviceCacheProvider.get(), suggestsRepositoryProvider.get());
  }

  public static ServiceOnboardingServiceImpl_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UserDeviceCache> userDeviceCacheProvider,
      Provider<SuggestsRepository> suggestsRepositoryProvider) {
    return new ServiceOnboardingServiceImpl_Factory(settingsRepositoryProvider, userDeviceCacheProvider, suggestsRepositoryProvider);
  }

  /**
   * Arguments are positional, so this signature must follow the constructor's parameter order
   * exactly.
   */
  public static ServiceOnboardingServiceImpl newInstance(SettingsRepository settingsRepository,
      UserDeviceCache userDeviceCache, SuggestsRepository suggestsRepository) {
    return new ServiceOnboardingServiceImpl(settingsRepository, userDeviceCache, suggestsRepository);
  }
}
