/*
 * Builds ZagsPaymentDoneViewModel objects that need a SavedStateHandle supplied at runtime
 * alongside injected dependencies. Unlike the plain Dagger factories, this class implements no
 * provider interface. Its get takes the handle from the caller and combines it with values
 * resolved from the transfer repository, start parameters repository and app context providers.
 * ZagsPaymentDoneViewModel_Factory_Impl forwards its create(handle) calls to get.
 */
package ru.welreza.payments.features.gosposhlina.zags.ui;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ZagsPaymentDoneViewModel_Factory {
  private final Provider<TransferRepository> transferRepositoryProvider;

  private final Provider<PaymentStartParamsRepository> paymentStartParamsRepositoryProvider;

  private final Provider<AppContextProvider> appContextProvider;

  public ZagsPaymentDoneViewModel_Factory(
      Provider<TransferRepository> transferRepositoryProvider,
      Provider<PaymentStartParamsRepository> paymentStartParamsRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    this.transferRepositoryProvider = transferRepositoryProvider;
    this.paymentStartParamsRepositoryProvider = paymentStartParamsRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  // The handle is supplied per call and never stored, so each view model gets the handle passed
  // with it. The three repositories come from the providers at that moment.
  public ZagsPaymentDoneViewModel get(SavedStateHandle handle) {
    return newInstance(handle, transferRepositoryProvider.get(), paymentStartParamsRepositoryProvider.get(), appContextProvider.get());
  }

  public static ZagsPaymentDoneViewModel_Factory create(
      Provider<TransferRepository> transferRepositoryProvider,
      Provider<PaymentStartParamsRepository> paymentStartParamsRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    return new ZagsPaymentDoneViewModel_Factory(transferRepositoryProvider, paymentStartParamsRepositoryProvider, appContextProvider);
  }

  // The caller-supplied handle comes first, followed by the injected dependencies, and get relies
  // on this order.
  public static ZagsPaymentDoneViewModel newInstance(SavedStateHandle handle,
      TransferRepository transferRepository,
      PaymentStartParamsRepository paymentStartParamsRepository,
      AppContextProvider appContextProvider) {
    return new ZagsPaymentDoneViewModel(handle, transferRepository, paymentStartParamsRepository, appContextProvider);
  }
}
