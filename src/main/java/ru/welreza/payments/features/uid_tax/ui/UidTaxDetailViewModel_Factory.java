/*
 * Builds UidTaxDetailViewModel instances that need a per-call SavedStateHandle alongside five
 * injected dependencies: the charges, transfer, payment card and payment start-params repositories
 * plus an AppContextProvider. Its get takes an argument, so the class does not implement Factory,
 * whose get takes none. Instead UidTaxDetailViewModel_Factory_Impl wraps it and exposes the call
 * as UidTaxDetailViewModel.Factory.create. The five providers are stored at construction and read
 * only when get runs.
 */
package ru.welreza.payments.features.uid_tax.ui;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.welreza.payments.base.domain.PaymentStartParamsRepository;
import ru.welreza.payments.entities.AppContextProvider;
import ru.welreza.payments.features.charges.domain.ChargesRepository;
import ru.welreza.payments.features.payment.domain.PaymentCardRepository;
import ru.welreza.payments.features.payment.domain.TransferRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UidTaxDetailViewModel_Factory {
  // Held as a provider rather than an instance, so the repository is obtained only when a view
  // model is actually built.
  private final Provider<ChargesRepository> chargesRepositoryProvider;

  private final Provider<TransferRepository> transferRepositoryProvider;

  private final Provider<PaymentCardRepository> paymentCardRepositoryProvider;

  private final Provider<PaymentStartParamsRepository> paymentStartParamsRepositoryProvider;

  private final Provider<AppContextProvider> appContextProvider;

  public UidTaxDetailViewModel_Factory(Provider<ChargesRepository> chargesRepositoryProvider,
      Provider<TransferRepository> transferRepositoryProvider,
      Provider<PaymentCardRepository> paymentCardRepositoryProvider,
      Provider<PaymentStartParamsRepository> paymentStartParamsRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    this.chargesRepositoryProvider = chargesRepositoryProvider;
    this.transferRepositoryProvider = transferRepositoryProvider;
    this.paymentCardRepositoryProvider = paymentCardRepositoryProvider;
    this.paymentStartParamsRepositoryProvider = paymentStartParamsRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  // The handle is not stored, so every call can pass its own. It goes first, then each provider is
  // read once in field order, and each call produces a new view model.
  public UidTaxDetailViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, chargesRepositoryProvider.get(), transferRepositoryProvider.get(), paymentCardRepositoryProvider.get(), paymentStartParamsRepositoryProvider.get(), appContextProvider.get());
  }

  public static UidTaxDetailViewModel_Factory create(
      Provider<ChargesRepository> chargesRepositoryProvider,
      Provider<TransferRepository> transferRepositoryProvider,
      Provider<PaymentCardRepository> paymentCardRepositoryProvider,
      Provider<PaymentStartParamsRepository> paymentStartParamsRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    return new UidTaxDetailViewModel_Factory(chargesRepositoryProvider, transferRepositoryProvider, paymentCardRepositoryProvider, paymentStartParamsRepositoryProvider, appContextProvider);
  }

  // A static path for callers that already hold all six values. Nothing is checked or cached
  // before the constructor runs.
  public static UidTaxDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      ChargesRepository chargesRepository, TransferRepository transferRepository,
      PaymentCardRepository paymentCardRepository,
      PaymentStartParamsRepository paymentStartParamsRepository,
      AppContextProvider appContextProvider) {
    return new UidTaxDetailViewModel(savedStateHandle, chargesRepository, transferRepository, paymentCardRepository, paymentStartParamsRepository, appContextProvider);
  }
}
