/*
 * Builds MainViewModel objects from four dependencies. The constructor stores four providers; get
 * pulls one value from each and passes them to newInstance, which calls the MainViewModel
 * constructor. create is a static route to the same constructor with the same argument order.
 * Nothing is cached here, so every get returns a new view model. Whether the repositories inside
 * it are shared depends on the providers passed in.
 */
package ru.welreza.payments.base.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.welreza.payments.base.domain.PaymentStartParamsRepository;
import ru.welreza.payments.entities.AppContextProvider;
import ru.welreza.payments.features.charges.domain.ChargesRepository;
import ru.welreza.payments.features.payment.domain.TransferRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  // Providers are held instead of values so that dependencies are resolved on each get call, not
  // when the factory is built.
  private final Provider<ChargesRepository> chargesRepositoryProvider;

  private final Provider<TransferRepository> transferRepositoryProvider;

  private final Provider<PaymentStartParamsRepository> paymentStartParamsRepositoryProvider;

  private final Provider<AppContextProvider> appContextProvider;

  public MainViewModel_Factory(Provider<ChargesRepository> chargesRepositoryProvider,
      Provider<TransferRepository> transferRepositoryProvider,
      Provider<PaymentStartParamsRepository> paymentStartParamsRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    this.chargesRepositoryProvider = chargesRepositoryProvider;
    this.transferRepositoryProvider = transferRepositoryProvider;
    this.paymentStartParamsRepositoryProvider = paymentStartParamsRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public MainViewModel get() {
    // Providers are read in the order charges, transfer, start params, app context. If one throws,
    // the build stops before the MainViewModel constructor runs.
    return newInstance(chargesRepositoryProvider.get(), transferRepositoryProvider.get(), paymentStartParamsRepositoryProvider.get(), appContextProvider.get());
  }

  // Equivalent to calling the constructor; it takes the same four providers in the same order.
  public static MainViewModel_Factory create(
      Provider<ChargesRepository> chargesRepositoryProvider,
      Provider<TransferRepository> transferRepositoryProvider,
      Provider<PaymentStartParamsRepository> paymentStartParamsRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    return new MainViewModel_Factory(chargesRepositoryProvider, transferRepositoryProvider, paymentStartParamsRepositoryProvider, appContextProvider);
  }

  // Skips providers entirely, for callers that already hold the four dependencies. The argument
  // order must match the MainViewModel constructor.
  public static MainViewModel newInstance(ChargesRepository chargesRepository,
      TransferRepository transferRepository, PaymentStartParamsRepository paymentStartParamsRepository,
      AppContextProvider appContextProvider) {
    return new MainViewModel(chargesRepository, transferRepository, paymentStartParamsRepository, appContextProvider);
  }
}
