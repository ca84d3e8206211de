/*
 * Builds FineMenuViewModel objects for the Dagger graph from three providers: the charges
 * repository, the payment start-parameter repository and the app context provider. get asks them
 * in that order and passes the values to newInstance, which calls the constructor, so each call
 * returns a new view model. create builds the factory from providers, and newInstance builds the
 * view model from ready values.
 */
package ru.welreza.payments.features.auto_fines.ui;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class FineMenuViewModel_Factory implements Factory<FineMenuViewModel> {
  private final Provider<ChargesRepository> chargesRepositoryProvider;

  private final Provider<PaymentStartParamsRepository> startParamsRepositoryProvider;

  private final Provider<AppContextProvider> appContextProvider;

  // Only stores the providers. None is asked until get runs, so creating the factory does not
  // resolve the repositories.
  public FineMenuViewModel_Factory(Provider<ChargesRepository> chargesRepositoryProvider,
      Provider<PaymentStartParamsRepository> startParamsRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    this.chargesRepositoryProvider = chargesRepositoryProvider;
    this.startParamsRepositoryProvider = startParamsRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public FineMenuViewModel get() {
    // Java evaluates the arguments left to right. If the charges provider throws, the other two
    // are never asked and no view model is built.
    return newInstance(chargesRepositoryProvider.get(), startParamsRepositoryProvider.get(), appContextProvider.get());
  }

  public static FineMenuViewModel_Factory create(
      Provider<ChargesRepository> chargesRepositoryProvider,
      Provider<PaymentStartParamsRepository> startParamsRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    return new FineMenuViewModel_Factory(chargesRepositoryProvider, startParamsRepositoryProvider, appContextProvider);
  }

  public static FineMenuViewModel newInstance(ChargesRepository chargesRepository,
      PaymentStartParamsRepository startParamsRepository,
      AppContextProvider appContextProvider) {
    return new FineMenuViewModel(chargesRepository, startParamsRepository, appContextProvider);
  }
}
