/*
 * Builds UidTaxPaymentDoneViewModel instances from a caller-supplied SavedStateHandle and three
 * injected dependencies: a TransferRepository, a PaymentStartParamsRepository and an
 * AppContextProvider. Because get takes the handle as an argument, the class does not implement
 * Factory. Instead UidTaxPaymentDoneViewModel_Factory_Impl wraps it to serve
 * UidTaxPaymentDoneViewModel.Factory. The providers are stored at construction and read only when
 * a view model is requested.
 */
package ru.welreza.payments.features.uid_tax.ui;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.welreza.payments.base.domain.PaymentStartParamsRepository;
import ru.welreza.payments.entities.AppContextProvider;
import ru.welreza.payments.features.payment.domain.TransferRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UidTaxPaymentDoneViewModel_Factory {
  private final Provider<TransferRepository> transferRepositoryProvider;

  private final Provider<PaymentStartParamsRepository> paymentStartParamsRepositoryProvider;

  private final Provider<AppContextProvider> appContextProvider;

  public UidTaxPaymentDoneViewModel_Factory(Provider<TransferRepository> transferRepositoryProvider,
      Provider<PaymentStartParamsRepository> paymentStartParamsRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    this.transferRepositoryProvider = transferRepositoryProvider;
    this.paymentStartParamsRepositoryProvider = paymentStartParamsRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  public UidTaxPaymentDoneViewModel get(SavedStateHandle savedStateHandle) {
    // The handle goes first and is not retained. The three providers are then read once each, so
    // every call produces a separate view model tied to the handle it was given.
    return newInstance(savedStateHandle, transferRepositoryProvider.get(), paymentStartParamsRepositoryProvider.get(), appContextProvider.get());
  }

  public static UidTaxPaymentDoneViewModel_Factory create(
      Provider<TransferRepository> transferRepositoryProvider,
      Provider<PaymentStartParamsRepository> paymentStartParamsRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    return new UidTaxPaymentDoneViewModel_Factory(transferRepositoryProvider, paymentStartParamsRepositoryProvider, appContextProvider);
  }

  // A static route for callers that already hold all four values. The arguments are forwarded
  // unchecked in constructor order.
  public static UidTaxPaymentDoneViewModel newInstance(SavedStateHandle savedStateHandle,
      TransferRepository transferRepository,
      PaymentStartParamsRepository paymentStartParamsRepository,
      AppContextProvider appContextProvider) {
    return new UidTaxPaymentDoneViewModel(savedStateHandle, transferRepository, paymentStartParamsRepository, appContextProvider);
  }
}
