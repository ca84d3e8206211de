/*
 * Supplies TaxPaymentInfoViewModel instances built from five providers: tax details, transfers,
 * payment cards, payment start parameters and the app context. The constructor and create() take
 * the providers in the view model's constructor order and only store them. get() resolves all five
 * in that order and passes them to newInstance, which forwards them unchanged to the view model
 * constructor. Since nothing is cached, every get() produces a new view model.
 */
package ru.welreza.payments.features.tax.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.welreza.payments.base.domain.PaymentStartParamsRepository;
import ru.welreza.payments.entities.AppContextProvider;
import ru.welreza.payments.features.payment.domain.PaymentCardRepository;
import ru.welreza.payments.features.payment.domain.TransferRepository;
import ru.welreza.payments.features.tax.domain.TaxDetailsRepository;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class TaxPaymentInfoViewModel_Factory implements Factory<TaxPaymentInfoViewModel> {
  /**
   * There is one provider field per constructor parameter of the view model, kept in the same
   * order as that constructor.
   */
  private final Provider<TaxDetailsRepository> taxDetailsRepositoryProvider;

  private final Provider<TransferRepository> transferRepositoryProvider;

  private final Provider<PaymentCardRepository> paymentCardRepositoryProvider;

  private final Provider<PaymentStartParamsRepository> paymentStartParamsRepositoryProvider;

  private final Provider<AppContextProvider> appContextProvider;

  /**
   * Adding or removing a view model dependency means changing this constructor, create(), get()
   * and newInstance together, because all four list the same parameters.
   */
  public TaxPaymentInfoViewModel_Factory(
      Provider<TaxDetailsRepository> taxDetailsRepositoryProvider,
      Provider<TransferRepository> transferRepositoryProvider,
      Provider<PaymentCardRepository> paymentCardRepositoryProvider,
      Provider<PaymentStartParamsRepository> paymentStartParamsRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    this.taxDetailsRepositoryProvider = taxDetailsRepositoryProvider;
    this.transferRepositoryProvider = transferRepositoryProvider;
    this.paymentCardRepositoryProvider = paymentCardRepositoryProvider;
    this.paymentStartParamsRepositoryProvider = paymentStartParamsRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public TaxPaymentInfoViewModel get() {
    // A provider that throws aborts the call before newInstance runs. Values already resolved in a
    // failed call are not kept for later calls.
    return newInstance(taxDetailsRepositoryProvider.get(), transferRepositoryProvider.get(), paymentCardRepositoryProvider.get(), paymentStartParamsRepositoryProvider.get(), appContextProvider.get());
  }

  public static TaxPaymentInfoViewModel_Factory create(
      Provider<TaxDetailsRepository> taxDetailsRepositoryProvider,
      Provider<TransferRepository> transferRepositoryProvider,
      Provider<PaymentCardRepository> paymentCardRepositoryProvider,
      Provider<PaymentStartParamsRepository> paymentStartParamsRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    return new TaxPaymentInfoViewModel_Factory(taxDetailsRepositoryProvider, transferRepositoryProvider, paymentCardRepositoryProvider, paymentStartParamsRepositoryProvider, appContextProvider);
  }

  /**
   * Static builder for callers that already hold all five dependencies.
   */
  public static TaxPaymentInfoViewModel newInstance(TaxDetailsRepository taxDetailsRepository,
      TransferRepository transferRepository, PaymentCardRepository paymentCardRepository,
      PaymentStartParamsRepository paymentStartParamsRepository,
      AppContextProvider appContextProvider) {
    return new TaxPaymentInfoViewModel(taxDetailsRepository, transferRepository, paymentCardRepository, paymentStartParamsRepository, appContextProvider);
  }
}
