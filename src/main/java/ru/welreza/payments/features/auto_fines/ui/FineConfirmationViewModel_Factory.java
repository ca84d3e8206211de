/*
 * Builds FineConfirmationViewModel objects for the Dagger graph from three providers: the transfer
 * repository, the payment card repository and the app context provider. get asks each provider in
 * that order and passes the values to newInstance, which calls the constructor, so each call
 * returns a new view model. create builds the factory from the three providers. newInstance builds
 * the view model from ready values, and neither adds checks of its own.
 */
package ru.welreza.payments.features.auto_fines.ui;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class FineConfirmationViewModel_Factory implements Factory<FineConfirmationViewModel> {
  private final Provider<TransferRepository> transferRepositoryProvider;

  private final Provider<PaymentCardRepository> paymentCardRepositoryProvider;

  private final Provider<AppContextProvider> appContextProvider;

  // Only stores the providers without asking them for values, so nothing is resolved until get
  // runs.
  public FineConfirmationViewModel_Factory(
      Provider<TransferRepository> transferRepositoryProvider,
      Provider<PaymentCardRepository> paymentCardRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    this.transferRepositoryProvider = transferRepositoryProvider;
    this.paymentCardRepositoryProvider = paymentCardRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public FineConfirmationViewModel get() {
    // Java evaluates the arguments left to right. If one provider throws, the providers after it
    // are not asked and no view model is built.
    return newInstance(transferRepositoryProvider.get(), paymentCardRepositoryProvider.get(), appContextProvider.get());
  }

  public static FineConfirmationViewModel_Factory create(
      Provider<TransferRepository> transferRepositoryProvider,
      Provider<PaymentCardRepository> paymentCardRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    return new FineConfirmationViewModel_Factory(transferRepositoryProvider, paymentCardRepositoryProvider, appContextProvider);
  }

  public static FineConfirmationViewModel newInstance(TransferRepository transferRepository,
      PaymentCardRepository paymentCardRepository, AppContextProvider appContextProvider) {
    return new FineConfirmationViewModel(transferRepository, paymentCardRepository, appContextProvider);
  }
}
