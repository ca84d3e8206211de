/*
 * Produces SelectCardDialogViewModel instances from a payment card repository provider and an app
 * context provider. Both providers are stored at construction. Each get() resolves them and passes
 * the results to newInstance, which calls the view model constructor, so every call returns a new
 * object.
 */
package ru.welreza.payments.features.payment.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.welreza.payments.entities.AppContextProvider;
import ru.welreza.payments.features.payment.domain.PaymentCardRepository;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SelectCardDialogViewModel_Factory implements Factory<SelectCardDialogViewModel> {
  private final Provider<PaymentCardRepository> paymentCardRepositoryProvider;

  private final Provider<AppContextProvider> appContextProvider;

  public SelectCardDialogViewModel_Factory(
      Provider<PaymentCardRepository> paymentCardRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    this.paymentCardRepositoryProvider = paymentCardRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public SelectCardDialogViewModel get() {
    // The repository goes first and the context second, because newInstance and the view model
    // constructor take them in that order.
    return newInstance(paymentCardRepositoryProvider.get(), appContextProvider.get());
  }

  public static SelectCardDialogViewModel_Factory create(
      Provider<PaymentCardRepository> paymentCardRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    return new SelectCardDialogViewModel_Factory(paymentCardRepositoryProvider, appContextProvider);
  }

  /**
   * Lets callers that already hold both resolved dependencies build the view model without any
   * providers.
   */
  public static SelectCardDialogViewModel newInstance(
      PaymentCardRepository paymentCardRepository, AppContextProvider appContextProvider) {
    return new SelectCardDialogViewModel(paymentCardRepository, appContextProvider);
  }
}
