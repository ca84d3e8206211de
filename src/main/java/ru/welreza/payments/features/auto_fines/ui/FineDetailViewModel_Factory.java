/*
 * Builds FineDetailViewModel objects that combine a SavedStateHandle given at creation time with
 * five values from the graph: the charges, transfer, payment card and start-parameter repositories
 * and the app context provider. The class has no get and does not implement the Factory interface;
 * FineDetailViewModel_Factory_Impl calls createViewModel with the handle. Each createViewModel
 * call asks all five providers once and constructs a new view model. create and newInstance are
 * static paths for wiring the factory or building the view model from ready values.
 */
package ru.welreza.payments.features.auto_fines.ui;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class FineDetailViewModel_Factory {
  private final Provider<ChargesRepository> chargesRepositoryProvider;

  private final Provider<TransferRepository> transferRepositoryProvider;

  private final Provider<PaymentCardRepository> paymentCardRepositoryProvider;

  private final Provider<PaymentStartParamsRepository> startParamsRepositoryProvider;

  private final Provider<AppContextProvider> appContextProvider;

  // Only stores the five providers. None is asked for a value until createViewModel runs.
  public FineDetailViewModel_Factory(Provider<ChargesRepository> chargesRepositoryProvider,
      Provider<TransferRepository> transferRepositoryProvider,
      Provider<PaymentCardRepository> paymentCardRepositoryProvider,
      Provider<PaymentStartParamsRepository> startParamsRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    this.chargesRepositoryProvider = chargesRepositoryProvider;
    this.transferRepositoryProvider = transferRepositoryProvider;
    this.paymentCardRepositoryProvider = paymentCardRepositoryProvider;
    this.startParamsRepositoryProvider = startParamsRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  public FineDetailViewModel createViewModel(SavedStateHandle savedStateHandle) {
    // For a handle h, this call asks the charges, transfer, payment card, start-parameter and
    // context providers in that left-to-right order. It then calls the constructor with h first
    // and the five values after it. If any provider throws, the later ones are not asked and no
    // view model is made.
    return newInstance(savedStateHandle, chargesRepositoryProvider.get(), transferRepositoryProvider.get(), paymentCardRepositoryProvider.get(), startParamsRepositoryProvider.get(), appContextProvider.get());
  }

  public static FineDetailViewModel_Factory create(
      Provider<ChargesRepository> chargesRepositoryProvider,
      Provider<TransferRepository> transferRepositoryProvider,
      Provider<PaymentCardRepository> paymentCardRepositoryProvider,
      Provider<PaymentStartParamsRepository> startParamsRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    return new FineDetailViewModel_Factory(chargesRepositoryProvider, transferRepositoryProvider, paymentCardRepositoryProvider, startParamsRepositoryProvider, appContextProvider);
  }

  public static FineDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      ChargesRepository chargesRepository, TransferRepository transferRepository,
      PaymentCardRepository paymentCardRepository,
      PaymentStartParamsRepository startParamsRepository,
      AppContextProvider appContextProvider) {
    return new FineDetailViewModel(savedStateHandle, chargesRepository, transferRepository, paymentCardRepository, startParamsRepository, appContextProvider);
  }
}
