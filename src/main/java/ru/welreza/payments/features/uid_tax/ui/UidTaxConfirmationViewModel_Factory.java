/*
 * Supplies Dagger with UidTaxConfirmationViewModel instances, wiring in a TransferRepository, a
 * PaymentCardRepository and an AppContextProvider. The three providers are held unread until
 * get(), which fetches one value from each and forwards them through newInstance to the
 * constructor. create builds a factory from the same three providers. newInstance lets callers
 * that already hold the values skip the providers entirely.
 */
package ru.welreza.payments.features.uid_tax.ui;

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
    "rawtypes"
})
public final class UidTaxConfirmationViewModel_Factory implements Factory<UidTaxConfirmationViewModel> {
  private final Provider<TransferRepository> transferRepositoryProvider;

  private final Provider<PaymentCardRepository> paymentCardRepositoryProvider;

  private final Provider<AppContextProvider> appContextProvider;

  public UidTaxConfirmationViewModel_Factory(
      Provider<TransferRepository> transferRepositoryProvider,
      Provider<PaymentCardRepository> paymentCardRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    this.transferRepositoryProvider = transferRepositoryProvider;
    this.paymentCardRepositoryProvider = paymentCardRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public UidTaxConfirmationViewModel get() {
    // Each call yields a fresh view model. The three values are fetched in the fixed order
    // transfer, payment card, app context, which must match the parameter order of newInstance.
    return newInstance(transferRepositoryProvider.get(), paymentCardRepositoryProvider.get(), appContextProvider.get());
  }

  public static UidTaxConfirmationViewModel_Factory create(
      Provider<TransferRepository> transferRepositoryProvider,
      Provider<PaymentCardRepository> paymentCardRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    return new UidTaxConfirmationViewModel_Factory(transferRepositoryProvider, paymentCardRepositoryProvider, appContextProvider);
  }

  // No null checks are made here, so any value passed in reaches the constructor as is.
  public static UidTaxConfirmationViewModel newInstance(TransferRepository transferRepository,
      PaymentCardRepository paymentCardRepository, AppContextProvider appContextProvider) {
    return new UidTaxConfirmationViewModel(transferRepository, paymentCardRepository, appContextProvider);
  }
}
