/*
 * Builds AddressSuggestPm objects from five providers: send-foreign repository, analytics manager,
 * delivery repository, string provider and address repository. The constructor or create() only
 * stores the providers. get() reads each one once, in that order, and passes the values to
 * newInstance, which calls the AddressSuggestPm constructor with the same ordering. The factory
 * caches nothing, so each get() builds a separate presenter model. Any sharing of the repositories
 * comes from the providers supplied.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.address;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.provider.StringProvider;
import ru.welreza.android.domain.repository.AddressRepository;
import ru.welreza.android.repository.DeliveryRepository;
import ru.welreza.android.repository.SendForeignRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddressSuggestPm_Factory implements Factory<AddressSuggestPm> {
  // Providers are kept rather than values, so dependencies are resolved only when get() runs, not
  // when the factory is built.
  private Provider<SendForeignRepository> sendForeignRepositoryProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<DeliveryRepository> deliveryRepositoryProvider;

  private Provider<StringProvider> stringProviderProvider;

  private Provider<AddressRepository> addressRepositoryProvider;

  public AddressSuggestPm_Factory(Provider<SendForeignRepository> sendForeignRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<StringProvider> stringProviderProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    this.sendForeignRepositoryProvider = sendForeignRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.stringProviderProvider = stringProviderProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  public static AddressSuggestPm_Factory create(
      Provider<SendForeignRepository> sendForeignRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<StringProvider> stringProviderProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    // Stores the providers without reading them, so building the factory never triggers creation
    // of any repository.
    return new AddressSuggestPm_Factory(sendForeignRepositoryProvider, analyticsManagerProvider, deliveryRepositoryProvider, stringProviderProvider, addressRepositoryProvider);
  }

  @Override
  public AddressSuggestPm get() {
    // Arguments are evaluated left to right, so the send-foreign repository is obtained first and
    // the address repository last; an exception from any provider leaves no AddressSuggestPm.
    return newInstance(sendForeignRepositoryProvider.get(), analyticsManagerProvider.get(), deliveryRepositoryProvider.get(), stringProviderProvider.get(), addressRepositoryProvider.get());
  }

  // The parameter order here is the single place that maps values onto the AddressSuggestPm
  // constructor; changing that constructor means changing this order and the call in get().
  public static AddressSuggestPm newInstance(SendForeignRepository sendForeignRepository,
      AnalyticsManager analyticsManager, DeliveryRepository deliveryRepository,
      StringProvider stringProvider, AddressRepository addressRepository) {
    return new AddressSuggestPm(sendForeignRepository, analyticsManager, deliveryRepository, stringProvider, addressRepository);
  }
}
