/*
 * Supplies a SynchronizationUnit for Advertisement, built by the module's
 * provideAdvSynchronizationUnit from three dependencies: a ConfigurationRepository, an
 * AdvPreferencesImpl and a SplashImageApiCallBridge. get() resolves the three providers in that
 * order on every call and passes them, with the module, to the static
 * provideSplashBannerSynchronizationUnit. That method casts the module's result to the
 * parameterised unit type and rejects null, so direct callers and the graph get the same check.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.sp.AdvPreferencesImpl;
import ru.welreza.android.domain.provider.SynchronizationUnit;
import ru.welreza.android.domain.provider.bridge.SplashImageApiCallBridge;
import ru.welreza.android.repository.ConfigurationRepository;
import ru.welreza.entities.config.Advertisement;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SynchronizationModule_ProvideSplashBannerSynchronizationUnit$presentation_flavorProdHmsReleaseFactory implements Factory<SynchronizationUnit<Advertisement>> {
  private final SynchronizationModule module;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  /**
   * This is typed to the concrete AdvPreferencesImpl, not to an interface, so the graph must bind
   * that exact class.
   */
  private final Provider<AdvPreferencesImpl> advPreferencesProvider;

  private final Provider<SplashImageApiCallBridge> splashBridgeProvider;

  public SynchronizationModule_ProvideSplashBannerSynchronizationUnit$presentation_flavorProdHmsReleaseFactory(
      SynchronizationModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AdvPreferencesImpl> advPreferencesProvider,
      Provider<SplashImageApiCallBridge> splashBridgeProvider) {
    this.module = module;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.advPreferencesProvider = advPreferencesProvider;
    this.splashBridgeProvider = splashBridgeProvider;
  }

  @Override
  public SynchronizationUnit<Advertisement> get() {
    // Each provider is called once per get(), in argument order: configuration repository,
    // preferences, then the splash bridge.
    return provideSplashBannerSynchronizationUnit(module, configurationRepositoryProvider.get(), advPreferencesProvider.get(), splashBridgeProvider.get());
  }

  public static SynchronizationModule_ProvideSplashBannerSynchronizationUnit$presentation_flavorProdHmsReleaseFactory create(
      SynchronizationModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AdvPreferencesImpl> advPreferencesProvider,
      Provider<SplashImageApiCallBridge> splashBridgeProvider) {
    return new SynchronizationModule_ProvideSplashBannerSynchronizationUnit$presentation_flavorProdHmsReleaseFactory(module, configurationRepositoryProvider, advPreferencesProvider, splashBridgeProvider);
  }

  public static SynchronizationUnit<Advertisement> provideSplashBannerSynchronizationUnit(
      SynchronizationModule instance, ConfigurationRepository configurationRepository,
      AdvPreferencesImpl advPreferences, SplashImageApiCallBridge splashBridge) {
    // The static method is named for the splash banner, but it calls the module's
    // provideAdvSynchronizationUnit. The cast checks only the raw SynchronizationUnit type at run
    // time, since the Advertisement argument is erased. A null result throws a
    // NullPointerException before it can be injected.
    return Preconditions.checkNotNullFromProvides((SynchronizationUnit<Advertisement>) instance.provideAdvSynchronizationUnit(configurationRepository, advPreferences, splashBridge));
  }
}
