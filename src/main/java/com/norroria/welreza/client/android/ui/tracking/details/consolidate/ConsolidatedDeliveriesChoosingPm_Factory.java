/*
 * Dagger factory that builds a ConsolidatedDeliveriesChoosingPm from three providers: a
 * consolidated delivery repository, an analytics manager and a chooser service. The public
 * constructor or the static create stores the providers. Each get then asks every provider for its
 * value and passes the three values, in constructor order, to newInstance, which calls the
 * ConsolidatedDeliveriesChoosingPm constructor.
 */
package com.norroria.welreza.client.android.ui.tracking.details.consolidate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.delivery.ConsolidatedChooserService;
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.repository.ConsolidatedDeliveryRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConsolidatedDeliveriesChoosingPm_Factory implements Factory<ConsolidatedDeliveriesChoosingPm> {
  private Provider<ConsolidatedDeliveryRepository> repositoryProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<ConsolidatedChooserService> chooserServiceProvider;

  public ConsolidatedDeliveriesChoosingPm_Factory(
      Provider<ConsolidatedDeliveryRepository> repositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ConsolidatedChooserService> chooserServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.chooserServiceProvider = chooserServiceProvider;
  }

  public static ConsolidatedDeliveriesChoosingPm_Factory create(
      Provider<ConsolidatedDeliveryRepository> repositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ConsolidatedChooserService> chooserServiceProvider) {
    return new ConsolidatedDeliveriesChoosingPm_Factory(repositoryProvider, analyticsManagerProvider, chooserServiceProvider);
  }

  @Override
  public ConsolidatedDeliveriesChoosingPm get() {
    // Nothing is cached here: each call draws values from the providers again, so whether
    // instances are shared depends on how each provider is scoped.
    return newInstance(repositoryProvider.get(), analyticsManagerProvider.get(), chooserServiceProvider.get());
  }

  // Takes dependencies that are already resolved, so a Pm can be built by hand without any
  // providers.
  public static ConsolidatedDeliveriesChoosingPm newInstance(ConsolidatedDeliveryRepository repository,
      AnalyticsManager analyticsManager, ConsolidatedChooserService chooserService) {
    return new ConsolidatedDeliveriesChoosingPm(repository, analyticsManager, chooserService);
  }
}
