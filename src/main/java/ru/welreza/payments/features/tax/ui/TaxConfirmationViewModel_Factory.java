/*
 * Provides TaxConfirmationViewModel instances to Dagger from four providers: tax details,
 * transfers, payment cards and the app context. The constructor or create() stores them in the
 * view model's constructor order. get() resolves all four, left to right, and passes them to
 * newInstance, which forwards them to the view model constructor. No result is stored, so each
 * get() creates another view model.
 */
package ru.welreza.payments.features.tax.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.welreza.payments.entities.AppContextProvider;
import ru.welreza.payments.features.payment.domain.PaymentCardRepository;
import ru.welreza.payments.features.payment.domain.TransferRepository;
import ru.welreza.payments.features.tax.domain.TaxDetailsRepository;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class TaxConfirmationViewModel_Factory implements Factory<TaxConfirmationViewModel> {
  /**
   * The tax details repository is the view model's first constructor parameter, and the remaining
   * fields follow the same order.
   */
  private final Provider<TaxDetailsRepository> taxDetailsRepositoryProvider;

  private final Provider<TransferRepository> transferRepositoryProvider;

  private final Provider<PaymentCardRepository> paymentCardRepositoryProvider;

  private final Provider<AppContextProvider> appContextProvider;

  public TaxConfirmationViewModel_Factory(
      Provider<TaxDetailsRepository> taxDetailsRepositoryProvider,
      Provider<TransferRepository> transferRepositoryProvider,
      Provider<PaymentCardRepository> paymentCardRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    this.taxDetailsRepositoryProvider = taxDetailsRepositoryProvider;
    this.transferRepositoryProvider = transferRepositoryProvider;
    this.paymentCardRepositoryProvider = paymentCardRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public TaxConfirmationViewModel get() {
    // All four providers are queried on every call. A provider that throws stops construction
    // before newInstance runs.
    return newInstance(taxDetailsRepositoryProvider.get(), transferRepositoryProvider.get(), paymentCardRepositoryProvider.get(), appContextProvider.get());
  }

  public static TaxConfirmationViewModel_Factory create(
      Provider<TaxDetailsRepository> taxDetailsRepositoryProvider,
      Provider<TransferRepository> transferRepositoryProvider,
      Provider<PaymentCardRepository> paymentCardRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    return new TaxConfirmationViewModel_Factory(taxDetailsRepositoryProvider, transferRepositoryProvider, paymentCardRepositoryProvider, appContextProvider);
  }

  /**
   * Can be called without a factory instance when the four dependencies are already resolved.
   */
  public static TaxConfirmationViewModel newInstance(TaxDetailsRepository taxDetailsRepository,
      TransferRepository transferRepository, PaymentCardRepository paymentCardRepository,
      AppContextProvider appContextProvider) {
    return new TaxConfirmationViewModel(taxDetailsRepository, transferRepository, paymentCardRepository, appContextProvider);
  }
}
