/*
 * Supplies ZagsConfirmationViewModel objects to Dagger from three providers: a transfer
 * repository, a payment card repository and an app context. The constructor only stores the
 * providers. get resolves each one when it is called and passes the results to newInstance, which
 * invokes the view model constructor. create wraps providers into a factory, while newInstance
 * serves callers that already hold resolved dependencies.
 */
package ru.welreza.payments.features.gosposhlina.zags.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.welreza.payments.entities.AppContextProvider;
import ru.welreza.payments.features.payment.domain.PaymentCardRepository;
import ru.welreza.payments.features.payment.domain.TransferRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ZagsConfirmationViewModel_Factory implements Factory<ZagsConfirmationViewModel> {
  private final Provider<TransferRepository> transferRepositoryProvider;

  private final Provider<PaymentCardRepository> paymentCardRepositoryProvider;

  private final Provider<AppContextProvider> appContextProvider;

  public ZagsConfirmationViewModel_Factory(Provider<TransferRepository> transferRepositoryProvider,
      Provider<PaymentCardRepository> paymentCardRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    this.transferRepositoryProvider = transferRepositoryProvider;
    this.paymentCardRepositoryProvider = paymentCardRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ZagsConfirmationViewModel get() {
    // Arguments are resolved left to right (transfer, then card, then context) and must match the
    // parameter order of newInstance. Each call yields a separate view model.
    return newInstance(transferRepositoryProvider.get(), paymentCardRepositoryProvider.get(), appContextProvider.get());
  }

  public static ZagsConfirmationViewModel_Factory create(
      Provider<TransferRepository> transferRepositoryProvider,
      Provider<PaymentCardRepository> paymentCardRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    return new ZagsConfirmationViewModel_Factory(transferRepositoryProvider, paymentCardRepositoryProvider, appContextProvider);
  }

  // Performs no checks, so null dependencies pass straight into the constructor.
  public static ZagsConfirmationViewModel newInstance(TransferRepository transferRepository,
      PaymentCardRepository paymentCardRepository, AppContextProvider appContextProvider) {
    return new ZagsConfirmationViewModel(transferRepository, paymentCardRepository, appContextProvider);
  }
}
