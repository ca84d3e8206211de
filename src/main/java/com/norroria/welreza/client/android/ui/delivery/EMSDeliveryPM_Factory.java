/*
 * Supplies EMSDeliveryPM objects from four providers: a booking repository, a settings repository,
 * an analytics manager and a string provider. get() reads each provider once and passes the values
 * to newInstance in that order. Each call therefore yields a new EMSDeliveryPM with whatever the
 * providers return at that moment, and no instance is cached here.
 */
package com.norroria.welreza.client.android.ui.delivery;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.provider.StringProvider;
import ru.welreza.android.repository.EmsBookingRepository;
import ru.welreza.android.repository.SettingsRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EMSDeliveryPM_Factory implements Factory<EMSDeliveryPM> {
  /**
   * The four provider fields are set only by the constructor.
   */
  private Provider<EmsBookingRepository> emsBookingRepositoryProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<StringProvider> stringProviderSource;

  public EMSDeliveryPM_Factory(Provider<EmsBookingRepository> emsBookingRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<StringProvider> stringProviderSource) {
    this.emsBookingRepositoryProvider = emsBookingRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.stringProviderSource = stringProviderSource;
  }

  /**
   * Wraps the four providers without calling them, so nothing is resolved until get().
   */
  public static EMSDeliveryPM_Factory create(
      Provider<EmsBookingRepository> emsBookingRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<StringProvider> stringProviderSource) {
    return new EMSDeliveryPM_Factory(emsBookingRepositoryProvider, settingsRepositoryProvider, analyticsManagerProvider, stringProviderSource);
  }

  @Override
  public EMSDeliveryPM get() {
    // Providers are read left to right, so a provider that throws stops construction before the
    // later providers are read.
    return newInstance(emsBookingRepositoryProvider.get(), settingsRepositoryProvider.get(), analyticsManagerProvider.get(), stringProviderSource.get());
  }

  /**
   * Calls the constructor directly with already resolved values, for callers that bypass the
   * providers.
   */
  public static EMSDeliveryPM newInstance(EmsBookingRepository emsBookingRepository,
      SettingsRepository settingsRepository, AnalyticsManager analyticsManager,
      StringProvider stringProvider) {
    return new EMSDeliveryPM(emsBookingRepository, settingsRepository, analyticsManager, stringProvider);
  }
}
