/*
 * Dagger factory that builds AndroidKeyManager from a secure data repository and a crash-reporting
 * manager. create() is called once with both providers, and get() then runs on each request. get()
 * pulls one value from each provider and hands them to newInstance(), which calls the constructor
 * directly. The factory caches no built object, so every get() returns a new AndroidKeyManager.
 */
package ru.welreza.android.data.safety;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.repository.SecureDataRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AndroidKeyManager_Factory implements Factory<AndroidKeyManager> {
  private final Provider<SecureDataRepository> secureDataRepositoryProvider;

  private final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  public AndroidKeyManager_Factory(
      Provider<SecureDataRepository> secureDataRepositoryProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider) {
    this.secureDataRepositoryProvider = secureDataRepositoryProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
  }

  @Override
  public AndroidKeyManager get() {
    // Providers are read left to right in constructor order. If the first one throws, the second
    // is never consulted.
    return newInstance(secureDataRepositoryProvider.get(), crashlyticsManagerProvider.get());
  }

  public static AndroidKeyManager_Factory create(
      Provider<SecureDataRepository> secureDataRepositoryProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider) {
    return new AndroidKeyManager_Factory(secureDataRepositoryProvider, crashlyticsManagerProvider);
  }

  /**
   * Static entry point that skips the providers, for callers that already hold both dependencies.
   */
  public static AndroidKeyManager newInstance(SecureDataRepository secureDataRepository,
      CrashlyticsManager crashlyticsManager) {
    return new AndroidKeyManager(secureDataRepository, crashlyticsManager);
  }
}
