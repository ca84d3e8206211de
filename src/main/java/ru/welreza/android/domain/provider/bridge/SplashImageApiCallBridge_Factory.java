/*
 * Dagger factory that builds a SplashImageApiCallBridge from an AdvPreferences and a
 * ConfigurationRepository. The two providers are stored at construction. Each get() call asks both
 * providers for a value and passes them, preferences first, to newInstance. The factory keeps no
 * built bridge of its own, so every get() creates a new one.
 */
package ru.welreza.android.domain.provider.bridge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.AdvPreferences;
import ru.welreza.android.repository.ConfigurationRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashImageApiCallBridge_Factory implements Factory<SplashImageApiCallBridge> {
  private final Provider<AdvPreferences> preferencesProvider;

  private final Provider<ConfigurationRepository> repositoryProvider;

  public SplashImageApiCallBridge_Factory(Provider<AdvPreferences> preferencesProvider,
      Provider<ConfigurationRepository> repositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SplashImageApiCallBridge get() {
    return newInstance(preferencesProvider.get(), repositoryProvider.get());
  }

  public static SplashImageApiCallBridge_Factory create(
      Provider<AdvPreferences> preferencesProvider,
      Provider<ConfigurationRepository> repositoryProvider) {
    return new SplashImageApiCallBridge_Factory(preferencesProvider, repositoryProvider);
  }

  /**
   * Builds the bridge directly from ready values; get() uses it, and it can also be called without
   * providers.
   */
  public static SplashImageApiCallBridge newInstance(AdvPreferences preferences,
      ConfigurationRepository repository) {
    return new SplashImageApiCallBridge(preferences, repository);
  }
}
