/*
 * Supplies ScanViewModel instances built from the payment start parameters repository and the app
 * context provider. The constructor and create() both just store the two providers. get() resolves
 * each provider and hands the values to newInstance, which calls the view model constructor in the
 * same order, so every get() returns a new view model.
 */
package ru.welreza.payments.features.scan.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.welreza.payments.base.domain.PaymentStartParamsRepository;
import ru.welreza.payments.entities.AppContextProvider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ScanViewModel_Factory implements Factory<ScanViewModel> {
  private final Provider<PaymentStartParamsRepository> paymentStartParamsRepositoryProvider;

  private final Provider<AppContextProvider> appContextProvider;

  /**
   * The provider objects are kept rather than their values, so nothing is resolved until the first
   * get().
   */
  public ScanViewModel_Factory(
      Provider<PaymentStartParamsRepository> paymentStartParamsRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    this.paymentStartParamsRepositoryProvider = paymentStartParamsRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ScanViewModel get() {
    return newInstance(paymentStartParamsRepositoryProvider.get(), appContextProvider.get());
  }

  public static ScanViewModel_Factory create(
      Provider<PaymentStartParamsRepository> paymentStartParamsRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    return new ScanViewModel_Factory(paymentStartParamsRepositoryProvider, appContextProvider);
  }

  public static ScanViewModel newInstance(
      PaymentStartParamsRepository paymentStartParamsRepository,
      AppContextProvider appContextProvider) {
    return new ScanViewModel(paymentStartParamsRepository, appContextProvider);
  }
}
