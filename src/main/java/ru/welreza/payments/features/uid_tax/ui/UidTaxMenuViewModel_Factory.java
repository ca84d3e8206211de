/*
 * Produces UidTaxMenuViewModel instances for Dagger, combining a ChargesRepository, a
 * PaymentStartParamsRepository and an AppContextProvider. The constructor only stores the three
 * providers. get() asks each provider for a value and passes the values through newInstance to the
 * view model constructor, so dependency lookup waits until a view model is actually requested.
 * create and newInstance are static alternatives for building the factory and the view model
 * directly.
 */
package ru.welreza.payments.features.uid_tax.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.welreza.payments.base.domain.PaymentStartParamsRepository;
import ru.welreza.payments.entities.AppContextProvider;
import ru.welreza.payments.features.charges.domain.ChargesRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UidTaxMenuViewModel_Factory implements Factory<UidTaxMenuViewModel> {
  private final Provider<ChargesRepository> chargesRepositoryProvider;

  private final Provider<PaymentStartParamsRepository> paymentStartParamsRepositoryProvider;

  private final Provider<AppContextProvider> appContextProvider;

  public UidTaxMenuViewModel_Factory(Provider<ChargesRepository> chargesRepositoryProvider,
      Provider<PaymentStartParamsRepository> paymentStartParamsRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    this.chargesRepositoryProvider = chargesRepositoryProvider;
    this.paymentStartParamsRepositoryProvider = paymentStartParamsRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public UidTaxMenuViewModel get() {
    // Values are fetched in charges, start-params, app-context order to line up with the
    // parameters of newInstance, and every call constructs a new view model.
    return newInstance(chargesRepositoryProvider.get(), paymentStartParamsRepositoryProvider.get(), appContextProvider.get());
  }

  public static UidTaxMenuViewModel_Factory create(
      Provider<ChargesRepository> chargesRepositoryProvider,
      Provider<PaymentStartParamsRepository> paymentStartParamsRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    return new UidTaxMenuViewModel_Factory(chargesRepositoryProvider, paymentStartParamsRepositoryProvider, appContextProvider);
  }

  // No validation occurs here, so the arguments reach the constructor unchanged.
  public static UidTaxMenuViewModel newInstance(ChargesRepository chargesRepository,
      PaymentStartParamsRepository paymentStartParamsRepository,
      AppContextProvider appContextProvider) {
    return new UidTaxMenuViewModel(chargesRepository, paymentStartParamsRepository, appContextProvider);
  }
}
