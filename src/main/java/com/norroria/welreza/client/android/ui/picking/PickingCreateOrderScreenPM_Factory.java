/*
 * Creates PickingCreateOrderScreenPM instances from seven dependency providers. The constructor
 * and create only store those providers and resolve none of them. Each get call pulls one value
 * from every provider, in constructor order, and passes the values to newInstance. newInstance
 * builds the presenter straight from ready values, so code that already holds the dependencies can
 * skip the providers entirely.
 */
package com.norroria.welreza.client.android.ui.picking;

import com.norroria.welreza.client.android.ui.shared.viewmodel.CurrencyFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.NetworkStateManager;
import ru.welreza.android.domain.delivery.AgreementsService;
import ru.welreza.android.domain.manager.MobileAccountManager;
import ru.welreza.android.domain.provider.StringProvider;
import ru.welreza.android.repository.DeliveryRepository;
import ru.welreza.android.repository.ProfileRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PickingCreateOrderScreenPM_Factory implements Factory<PickingCreateOrderScreenPM> {
  /**
   * Fields hold providers rather than values, so whether a presenter receives a shared or fresh
   * dependency depends on how each provider is scoped.
   */
  private Provider<MobileAccountManager> mobileAccountManagerProvider;

  private Provider<DeliveryRepository> deliveryRepositoryProvider;

  private Provider<ProfileRepository> profileRepositoryProvider;

  private Provider<NetworkStateManager> networkStateManagerProvider;

  private Provider<StringProvider> stringProviderProvider;

  private Provider<CurrencyFormatter> currencyFormatterProvider;

  private Provider<AgreementsService> agreementsServiceProvider;

  public PickingCreateOrderScreenPM_Factory(
      Provider<MobileAccountManager> mobileAccountManagerProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<StringProvider> stringProviderProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<AgreementsService> agreementsServiceProvider) {
    this.mobileAccountManagerProvider = mobileAccountManagerProvider;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.stringProviderProvider = stringProviderProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.agreementsServiceProvider = agreementsServiceProvider;
  }

  /**
   * Same as the constructor; a null provider is stored as is and fails with a NullPointerException
   * on the first get.
   */
  public static PickingCreateOrderScreenPM_Factory create(
      Provider<MobileAccountManager> mobileAccountManagerProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<StringProvider> stringProviderProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<AgreementsService> agreementsServiceProvider) {
    return new PickingCreateOrderScreenPM_Factory(mobileAccountManagerProvider, deliveryRepositoryProvider, profileRepositoryProvider, networkStateManagerProvider, stringProviderProvider, currencyFormatterProvider, agreementsServiceProvider);
  }

  @Override
  public PickingCreateOrderScreenPM get() {
    // Every call resolves all seven providers again, so two get calls give two distinct
    // presenters; if any provider throws, no presenter is built.
    return newInstance(mobileAccountManagerProvider.get(), deliveryRepositoryProvider.get(), profileRepositoryProvider.get(), networkStateManagerProvider.get(), stringProviderProvider.get(), currencyFormatterProvider.get(), agreementsServiceProvider.get());
  }

  public static PickingCreateOrderScreenPM newInstance(
      MobileAccountManager mobileAccountManager, DeliveryRepository deliveryRepository,
      ProfileRepository profileRepository, NetworkStateManager networkStateManager,
      StringProvider stringProvider, CurrencyFormatter currencyFormatter,
      AgreementsService agreementsService) {
    // Parameter order here defines the order get must follow, so both methods have to change
    // together with the presenter constructor.
    return new PickingCreateOrderScreenPM(mobileAccountManager, deliveryRepository, profileRepository, networkStateManager, stringProvider, currencyFormatter, agreementsService);
  }
}
