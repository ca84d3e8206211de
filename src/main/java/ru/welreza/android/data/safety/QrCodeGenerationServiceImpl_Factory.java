/*
 * Dagger factory that assembles QrCodeGenerationServiceImpl from six dependencies, among them a
 * key manager, a registration service and an RxJava Scheduler. create() captures the six
 * providers. get() resolves each of them once per call, and newInstance() passes the results
 * positionally to the constructor. The factory holds only providers and never a built service, so
 * repeated get() calls return distinct objects.
 */
package ru.welreza.android.data.safety;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.repository.SecureDataRepository;
import ru.welreza.android.domain.safety.DskppRegistrationService;
import ru.welreza.android.domain.safety.KeyManager;
import ru.welreza.android.domain.time.TimeProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QrCodeGenerationServiceImpl_Factory implements Factory<QrCodeGenerationServiceImpl> {
  private final Provider<KeyManager> keyManagerProvider;

  private final Provider<DskppRegistrationService> dskppRegistrationServiceProvider;

  private final Provider<SecureDataRepository> secureDataRepositoryProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  /**
   * The Scheduler is passed through unchanged. Which scheduler arrives depends entirely on the
   * binding that feeds this provider, since the factory chooses no thread itself.
   */
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  public QrCodeGenerationServiceImpl_Factory(Provider<KeyManager> keyManagerProvider,
      Provider<DskppRegistrationService> dskppRegistrationServiceProvider,
      Provider<SecureDataRepository> secureDataRepositoryProvider,
      Provider<TimeProvider> timeProviderProvider, Provider<Scheduler> schedulerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider) {
    this.keyManagerProvider = keyManagerProvider;
    this.dskppRegistrationServiceProvider = dskppRegistrationServiceProvider;
    this.secureDataRepositoryProvider = secureDataRepositoryProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.schedulerProvider = schedulerProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
  }

  @Override
  public QrCodeGenerationServiceImpl get() {
    // Resolution follows the constructor order: key manager, registration service, repository,
    // time source, scheduler, crash manager. A provider that throws stops construction before the
    // later providers are read.
    return newInstance(keyManagerProvider.get(), dskppRegistrationServiceProvider.get(), secureDataRepositoryProvider.get(), timeProviderProvider.get(), schedulerProvider.get(), crashlyticsManagerProvider.get());
  }

  public static QrCodeGenerationServiceImpl_Factory create(
      Provider<KeyManager> keyManagerProvider,
      Provider<DskppRegistrationService> dskppRegistrationServiceProvider,
      Provider<SecureDataRepository> secureDataRepositoryProvider,
      Provider<TimeProvider> timeProviderProvider, Provider<Scheduler> schedulerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider) {
    return new QrCodeGenerationServiceImpl_Factory(keyManagerProvider, dskppRegistrationServiceProvider, secureDataRepositoryProvider, timeProviderProvider, schedulerProvider, crashlyticsManagerProvider);
  }

  /**
   * The parameter order here must stay aligned with QrCodeGenerationServiceImpl's constructor,
   * because arguments are forwarded positionally.
   */
  public static QrCodeGenerationServiceImpl newInstance(KeyManager keyManager,
      DskppRegistrationService dskppRegistrationService,
      SecureDataRepository secureDataRepository, TimeProvider timeProvider, Scheduler scheduler,
      CrashlyticsManager crashlyticsManager) {
    return new QrCodeGenerationServiceImpl(keyManager, dskppRegistrationService, secureDataRepository, timeProvider, scheduler, crashlyticsManager);
  }
}
