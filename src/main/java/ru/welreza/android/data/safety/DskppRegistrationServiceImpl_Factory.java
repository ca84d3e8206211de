/*
 * Dagger factory that builds DskppRegistrationServiceImpl from four dependencies: a QR repository,
 * a secure data repository, a time source and a crash-reporting manager. create() stores one
 * provider per dependency. get() asks each provider for a value and passes the values to
 * newInstance(), which calls the constructor. Nothing is cached, so each get() yields a separate
 * service.
 */
package ru.welreza.android.data.safety;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.repository.SecureDataRepository;
import ru.welreza.android.domain.time.TimeProvider;
import ru.welreza.android.repository.QrRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DskppRegistrationServiceImpl_Factory implements Factory<DskppRegistrationServiceImpl> {
  private final Provider<QrRepository> qrRepositoryProvider;

  private final Provider<SecureDataRepository> secureDataRepositoryProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  public DskppRegistrationServiceImpl_Factory(
      Provider<QrRepository> qrRepositoryProvider,
      Provider<SecureDataRepository> secureDataRepositoryProvider,
      Provider<TimeProvider> timeProviderProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider) {
    this.qrRepositoryProvider = qrRepositoryProvider;
    this.secureDataRepositoryProvider = secureDataRepositoryProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
  }

  @Override
  public DskppRegistrationServiceImpl get() {
    // Each provider is queried on every call, in the same order as the constructor's parameters. A
    // provider that creates new objects therefore gives each service its own fresh dependencies.
    return newInstance(qrRepositoryProvider.get(), secureDataRepositoryProvider.get(), timeProviderProvider.get(), crashlyticsManagerProvider.get());
  }

  public static DskppRegistrationServiceImpl_Factory create(
      Provider<QrRepository> qrRepositoryProvider,
      Provider<SecureDataRepository> secureDataRepositoryProvider,
      Provider<TimeProvider> timeProviderProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider) {
    return new DskppRegistrationServiceImpl_Factory(qrRepositoryProvider, secureDataRepositoryProvider, timeProviderProvider, crashlyticsManagerProvider);
  }

  /**
   * Direct constructor call used by get(). Callers that already hold resolved dependencies can use
   * it without any providers.
   */
  public static DskppRegistrationServiceImpl newInstance(QrRepository qrRepository,
      SecureDataRepository secureDataRepository, TimeProvider timeProvider,
      CrashlyticsManager crashlyticsManager) {
    return new DskppRegistrationServiceImpl(qrRepository, secureDataRepository, timeProvider, crashlyticsManager);
  }
}
