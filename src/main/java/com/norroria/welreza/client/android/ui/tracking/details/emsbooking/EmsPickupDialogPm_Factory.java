/*
 * Dagger factory that builds an EmsPickupDialogPm from an EmsBookingRepository, a string provider,
 * an analytics manager and the dialog's PickupData. Its constructor is private, so a factory comes
 * only from create. Each get resolves the four providers and passes their values through
 * newInstance to the EmsPickupDialogPm constructor.
 */
package com.norroria.welreza.client.android.ui.tracking.details.emsbooking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.provider.StringProvider;
import ru.welreza.android.repository.EmsBookingRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EmsPickupDialogPm_Factory implements Factory<EmsPickupDialogPm> {
  private Provider<EmsBookingRepository> emsBookingRepositoryProvider;

  private Provider<StringProvider> stringProviderProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  // get takes no arguments, so the PickupData has to be bound in the graph that supplies this
  // provider, just like the services.
  private Provider<EmsPickupDialogPm.PickupData> pickupDataProvider;

  private EmsPickupDialogPm_Factory(Provider<EmsBookingRepository> emsBookingRepositoryProvider,
      Provider<StringProvider> stringProviderProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<EmsPickupDialogPm.PickupData> pickupDataProvider) {
    this.emsBookingRepositoryProvider = emsBookingRepositoryProvider;
    this.stringProviderProvider = stringProviderProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.pickupDataProvider = pickupDataProvider;
  }

  @Override
  public EmsPickupDialogPm get() {
    // Each call asks all four providers again and builds a new dialog Pm; nothing is reused
    // between calls.
    return newInstance(emsBookingRepositoryProvider.get(), stringProviderProvider.get(), analyticsManagerProvider.get(), pickupDataProvider.get());
  }

  public static EmsPickupDialogPm_Factory create(
      Provider<EmsBookingRepository> emsBookingRepositoryProvider,
      Provider<StringProvider> stringProviderProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<EmsPickupDialogPm.PickupData> pickupDataProvider) {
    return new EmsPickupDialogPm_Factory(emsBookingRepositoryProvider, stringProviderProvider, analyticsManagerProvider, pickupDataProvider);
  }

  // Lets a caller pass the PickupData and the services directly, without going through the
  // providers.
  public static EmsPickupDialogPm newInstance(EmsBookingRepository emsBookingRepository,
      StringProvider stringProvider, AnalyticsManager analyticsManager,
      EmsPickupDialogPm.PickupData pickupData) {
    return new EmsPickupDialogPm(emsBookingRepository, stringProvider, analyticsManager, pickupData);
  }
}
