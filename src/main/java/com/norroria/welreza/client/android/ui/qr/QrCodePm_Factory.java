/*
 * Creates QrCodePm objects on demand for Dagger. The public constructor stores six providers, one
 * per QrCodePm dependency. Each get() call asks every provider for a value and passes the six
 * values, in constructor order, to the static newInstance, which runs the QrCodePm constructor.
 * The factory keeps no other state and caches nothing, so each get() yields a new QrCodePm.
 * Whether two instances share their dependencies depends on the providers supplied.
 */
package com.norroria.welreza.client.android.ui.qr;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.provider.StringProvider;
import ru.welreza.android.domain.qr.QrCodeGenerationService;
import ru.welreza.android.domain.repository.SecureDataRepository;
import ru.welreza.android.repository.SettingsRepository;
import ru.welreza.feature.qrAuth.ui.QrFeatureActivator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class QrCodePm_Factory implements Factory<QrCodePm> {
  // The providers are stored rather than their values, so the dependencies are resolved at each
  // get() call rather than when the factory is built.
  private Provider<QrCodeGenerationService> qrCodeGenerationServiceProvider;

  private Provider<QrFeatureActivator> qrFeatureActivatorProvider;

  private Provider<SecureDataRepository> secureDataRepositoryProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<StringProvider> stringProviderProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  public QrCodePm_Factory(Provider<QrCodeGenerationService> qrCodeGenerationServiceProvider,
      Provider<QrFeatureActivator> qrFeatureActivatorProvider,
      Provider<SecureDataRepository> secureDataRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<StringProvider> stringProviderProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.qrCodeGenerationServiceProvider = qrCodeGenerationServiceProvider;
    this.qrFeatureActivatorProvider = qrFeatureActivatorProvider;
    this.secureDataRepositoryProvider = secureDataRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.stringProviderProvider = stringProviderProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  // Queries the six providers left to right; if one throws, the later providers are never reached
  // and no QrCodePm is made.
  @Override
  public QrCodePm get() {
    return newInstance(qrCodeGenerationServiceProvider.get(), qrFeatureActivatorProvider.get(), secureDataRepositoryProvider.get(), analyticsManagerProvider.get(), stringProviderProvider.get(), settingsRepositoryProvider.get());
  }

  // Lets callers that already hold the dependencies skip the providers; it adds no null checks of
  // its own.
  public static QrCodePm newInstance(QrCodeGenerationService qrCodeGenerationService,
      QrFeatureActivator qrFeatureActivator, SecureDataRepository secureDataRepository,
      AnalyticsManager analyticsManager, StringProvider stringProvider,
      SettingsRepository settingsRepository) {
    return new QrCodePm(qrCodeGenerationService, qrFeatureActivator, secureDataRepository, analyticsManager, stringProvider, settingsRepository);
  }
}
