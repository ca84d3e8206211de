/*
 * Creates QrConnectionWizardPM objects for Dagger from four providers: a ResourcesStringProvider,
 * the DskppRegistrationService, analytics and crash reporting. Callers obtain the factory through
 * the static create, which only forwards to the constructor. get() then reads each stored provider
 * once, in field order, and hands the values to newInstance, which calls the QrConnectionWizardPM
 * constructor. Nothing is cached, so every get() yields a new presentation model.
 */
package com.norroria.welreza.client.android.ui.qr.container;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.provider.ResourcesStringProvider;
import ru.welreza.android.domain.safety.DskppRegistrationService;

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
public final class QrConnectionWizardPM_Factory implements Factory<QrConnectionWizardPM> {
  private Provider<ResourcesStringProvider> resourcesStringProvider;

  private Provider<DskppRegistrationService> dskppRegistrationServiceProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<CrashlyticsManager> crashlyticsManagerProvider;

  public QrConnectionWizardPM_Factory(Provider<ResourcesStringProvider> resourcesStringProvider,
      Provider<DskppRegistrationService> dskppRegistrationServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider) {
    this.resourcesStringProvider = resourcesStringProvider;
    this.dskppRegistrationServiceProvider = dskppRegistrationServiceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
  }

  // Performs no checks, so a null provider is only detected when get() calls it, and it then fails
  // with a NullPointerException.
  public static QrConnectionWizardPM_Factory create(
      Provider<ResourcesStringProvider> resourcesStringProvider,
      Provider<DskppRegistrationService> dskppRegistrationServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider) {
    return new QrConnectionWizardPM_Factory(resourcesStringProvider, dskppRegistrationServiceProvider, analyticsManagerProvider, crashlyticsManagerProvider);
  }

  @Override
  public QrConnectionWizardPM get() {
    // Each call resolves all four providers again; if any throws, the presentation model is not
    // created and the exception reaches the caller.
    return newInstance(resourcesStringProvider.get(), dskppRegistrationServiceProvider.get(), analyticsManagerProvider.get(), crashlyticsManagerProvider.get());
  }

  // Usable without providers when the four dependencies are already at hand; it passes them to the
  // constructor unchanged.
  public static QrConnectionWizardPM newInstance(ResourcesStringProvider resourcesStringProvider,
      DskppRegistrationService dskppRegistrationService, AnalyticsManager analyticsManager,
      CrashlyticsManager crashlyticsManager) {
    return new QrConnectionWizardPM(resourcesStringProvider, dskppRegistrationService, analyticsManager, crashlyticsManager);
  }
}
