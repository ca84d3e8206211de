/*
 * Supplies HistoryViewModel objects to Dagger from a payment start parameters repository provider
 * and an app context provider. Its only domain dependency here is the start parameters repository,
 * which ZagsPaymentDoneViewModel_Factory also injects. get resolves both providers when called and
 * forwards them to newInstance, which calls the constructor.
 */
package ru.welreza.payments.features.history.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.welreza.payments.base.domain.PaymentStartParamsRepository;
import ru.welreza.payments.entities.AppContextProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HistoryViewModel_Factory implements Factory<HistoryViewModel> {
  private final Provider<PaymentStartParamsRepository> paymentStartParamsRepositoryProvider;

  private final Provider<AppContextProvider> appContextProvider;

  public HistoryViewModel_Factory(
      Provider<PaymentStartParamsRepository> paymentStartParamsRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    this.paymentStartParamsRepositoryProvider = paymentStartParamsRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public HistoryViewModel get() {
    // The providers are read on every call, so each view model gets whatever instance the binding
    // yields at that moment.
    return newInstance(paymentStartParamsRepositoryProvider.get(), appContextProvider.get());
  }

  public static HistoryViewModel_Factory create(
      Provider<PaymentStartParamsRepository> paymentStartParamsRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    return new HistoryViewModel_Factory(paymentStartParamsRepositoryProvider, appContextProvider);
  }

  // Usable without a factory when both dependencies are already resolved.
  public static HistoryViewModel newInstance(
      PaymentStartParamsRepository paymentStartParamsRepository,
      AppContextProvider appContextProvider) {
    return new HistoryViewModel(paymentStartParamsRepository, appContextProvider);
  }
}
