/*
 * Builds FinePaymentDoneViewModel objects from a SavedStateHandle given at creation time plus
 * three values from the graph: a transfer repository, a payment start-parameter repository and the
 * app context provider. With no get and no Factory interface, it is reached through
 * FinePaymentDoneViewModel_Factory_Impl, which forwards the handle to createViewModel. Each call
 * asks the three providers once and constructs a new view model.
 */
package ru.welreza.payments.features.auto_fines.ui;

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
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class FinePaymentDoneViewModel_Factory {
  private final Provider<TransferRepository> transferRepositoryProvider;

  private final Provider<PaymentStartParamsRepository> startParamsRepositoryProvider;

  private final Provider<AppContextProvider> appContextProvider;

  // Only stores the three providers. None is asked for a value until createViewModel runs.
  public FinePaymentDoneViewModel_Factory(
      Provider<TransferRepository> transferRepositoryProvider,
      Provider<PaymentStartParamsRepository> startParamsRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    this.transferRepositoryProvider = transferRepositoryProvider;
    this.startParamsRepositoryProvider = startParamsRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  public FinePaymentDoneViewModel createViewModel(SavedStateHandle savedStateHandle) {
    // For a handle h, the transfer, start-parameter and context providers are asked in that order,
    // and the constructor gets h followed by the three values. If a provider throws, the later
    // ones are not asked and no view model is made.
    return newInstance(savedStateHandle, transferRepositoryProvider.get(), startParamsRepositoryProvider.get(), appContextProvider.get());
  }

  public static FinePaymentDoneViewModel_Factory create(
      Provider<TransferRepository> transferRepositoryProvider,
      Provider<PaymentStartParamsRepository> startParamsRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    return new FinePaymentDoneViewModel_Factory(transferRepositoryProvider, startParamsRepositoryProvider, appContextProvider);
  }

  public static FinePaymentDoneViewModel newInstance(SavedStateHandle savedStateHandle,
      TransferRepository transferRepository, PaymentStartParamsRepository startParamsRepository,
      AppContextProvider appContextProvider) {
    return new FinePaymentDoneViewModel(savedStateHandle, transferRepository, startParamsRepository, appContextProvider);
  }
}
