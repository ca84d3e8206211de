/*
 * Supplies PaymentCardViewModel objects to Dagger from providers of a transfer repository, the
 * payment card repository, the payment start parameters repository and the app context provider.
 * The four providers are fixed at construction, either directly or through create(). get()
 * resolves each one and passes the results to newInstance, which forwards them unchanged to the
 * view model constructor. Because no result is stored, repeated get() calls return distinct view
 * models.
 */
package ru.welreza.payments.features.payment.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.welreza.payments.base.domain.PaymentStartParamsRepository;
import ru.welreza.payments.entities.AppContextProvider;
import ru.welreza.payments.features.payment.domain.PaymentCardRepository;
import ru.welreza.payments.features.payment.domain.TransferRepository;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PaymentCardViewModel_Factory implements Factory<PaymentCardViewModel> {
  /**
   * Listed first because TransferRepository is the view model's first constructor parameter; the
   * field order mirrors that constructor.
   */
  private final Provider<TransferRepository> transferRepositoryProvider;

  private final Provider<PaymentCardRepository> paymentCardRepositoryProvider;

  private final Provider<PaymentStartParamsRepository> paymentStartParamsRepositoryProvider;

  private final Provider<AppContextProvider> appContextProvider;

  public PaymentCardViewModel_Factory(Provider<TransferRepository> transferRepositoryProvider,
      Provider<PaymentCardRepository> paymentCardRepositoryProvider,
      Provider<PaymentStartParamsRepository> paymentStartParamsRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    this.transferRepositoryProvider = transferRepositoryProvider;
    this.paymentCardRepositoryProvider = paymentCardRepositoryProvider;
    this.paymentStartParamsRepositoryProvider = paymentStartParamsRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public PaymentCardViewModel get() {
    // Java evaluates the arguments left to right, so the providers are resolved in declaration
    // order and any side effect of resolving one dependency happens before the next is requested.
    return newInstance(transferRepositoryProvider.get(), paymentCardRepositoryProvider.get(), paymentStartParamsRepositoryProvider.get(), appContextProvider.get());
  }

  /**
   * Static alternative to the public constructor, taking the same four providers in the same
   * order.
   */
  public static PaymentCardViewModel_Factory create(
      Provider<TransferRepository> transferRepositoryProvider,
      Provider<PaymentCardRepository> paymentCardRepositoryProvider,
      Provider<PaymentStartParamsRepository> paymentStartParamsRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    return new PaymentCardViewModel_Factory(transferRepositoryProvider, paymentCardRepositoryProvider, paymentStartParamsRepositoryProvider, appContextProvider);
  }

  public static PaymentCardViewModel newInstance(TransferRepository transferRepository,
      PaymentCardRepository paymentCardRepository,
      PaymentStartParamsRepository paymentStartParamsRepository,
      AppContextProvider appContextProvider) {
    return new PaymentCardViewModel(transferRepository, paymentCardRepository, paymentStartParamsRepository, appContextProvider);
  }
}
