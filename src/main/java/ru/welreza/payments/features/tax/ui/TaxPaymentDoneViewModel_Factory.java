/*
 * Builds TaxPaymentDoneViewModel objects from a SavedStateHandle passed in at call time plus four
 * stored providers: tax details, transfers, payment start parameters and the app context. The
 * handle is only known when a view model is requested, so this class does not implement Dagger's
 * Factory and offers createWithHandle instead of get(). TaxPaymentDoneViewModel_Factory_Impl
 * reaches it through that method. newInstance takes the handle first, then the four resolved
 * dependencies.
 */
package ru.welreza.payments.features.tax.ui;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.welreza.payments.base.domain.PaymentStartParamsRepository;
import ru.welreza.payments.entities.AppContextProvider;
import ru.welreza.payments.features.payment.domain.TransferRepository;
import ru.welreza.payments.features.tax.domain.TaxDetailsRepository;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class TaxPaymentDoneViewModel_Factory {
  private final Provider<TaxDetailsRepository> taxDetailsRepositoryProvider;

  private final Provider<TransferRepository> transferRepositoryProvider;

  private final Provider<PaymentStartParamsRepository> paymentStartParamsRepositoryProvider;

  private final Provider<AppContextProvider> appContextProvider;

  /**
   * Only providers are stored, so none of the four dependencies is resolved until createWithHandle
   * runs.
   */
  public TaxPaymentDoneViewModel_Factory(
      Provider<TaxDetailsRepository> taxDetailsRepositoryProvider,
      Provider<TransferRepository> transferRepositoryProvider,
      Provider<PaymentStartParamsRepository> paymentStartParamsRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    this.taxDetailsRepositoryProvider = taxDetailsRepositoryProvider;
    this.transferRepositoryProvider = transferRepositoryProvider;
    this.paymentStartParamsRepositoryProvider = paymentStartParamsRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  public TaxPaymentDoneViewModel createWithHandle(SavedStateHandle savedStateHandle) {
    // The handle is passed as given, while the other four values are resolved anew on each call.
    // Two calls with the same handle therefore still produce two separate view models.
    return newInstance(savedStateHandle, taxDetailsRepositoryProvider.get(), transferRepositoryProvider.get(), paymentStartParamsRepositoryProvider.get(), appContextProvider.get());
  }

  public static TaxPaymentDoneViewModel_Factory create(
      Provider<TaxDetailsRepository> taxDetailsRepositoryProvider,
      Provider<TransferRepository> transferRepositoryProvider,
      Provider<PaymentStartParamsRepository> paymentStartParamsRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    return new TaxPaymentDoneViewModel_Factory(taxDetailsRepositoryProvider, transferRepositoryProvider, paymentStartParamsRepositoryProvider, appContextProvider);
  }

  /**
   * Static path for callers that already hold the handle and all four dependencies.
   */
  public static TaxPaymentDoneViewModel newInstance(SavedStateHandle savedStateHandle,
      TaxDetailsRepository taxDetailsRepository, TransferRepository transferRepository,
      PaymentStartParamsRepository paymentStartParamsRepository,
      AppContextProvider appContextProvider) {
    return new TaxPaymentDoneViewModel(savedStateHandle, taxDetailsRepository, transferRepository, paymentStartParamsRepository, appContextProvider);
  }
}
