/*
 * Supplies ZagsPaymentViewModel objects to Dagger from providers of a transfer repository, a Zags
 * repository and an app context. Construction only stores the providers. get resolves all three
 * when it runs and passes them to newInstance, which calls the view model constructor. create
 * builds a factory around providers, and newInstance lets callers construct the view model from
 * values they already hold.
 */
package ru.welreza.payments.features.gosposhlina.zags.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.welreza.payments.entities.AppContextProvider;
import ru.welreza.payments.features.gosposhlina.zags.domain.ZagsRepository;
import ru.welreza.payments.features.payment.domain.TransferRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ZagsPaymentViewModel_Factory implements Factory<ZagsPaymentViewModel> {
  private final Provider<TransferRepository> transferRepositoryProvider;

  private final Provider<ZagsRepository> zagsRepositoryProvider;

  private final Provider<AppContextProvider> appContextProvider;

  public ZagsPaymentViewModel_Factory(Provider<TransferRepository> transferRepositoryProvider,
      Provider<ZagsRepository> zagsRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    this.transferRepositoryProvider = transferRepositoryProvider;
    this.zagsRepositoryProvider = zagsRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ZagsPaymentViewModel get() {
    // Each call resolves the providers again and builds a new view model, so two calls never
    // return the same instance.
    return newInstance(transferRepositoryProvider.get(), zagsRepositoryProvider.get(), appContextProvider.get());
  }

  public static ZagsPaymentViewModel_Factory create(
      Provider<TransferRepository> transferRepositoryProvider,
      Provider<ZagsRepository> zagsRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    return new ZagsPaymentViewModel_Factory(transferRepositoryProvider, zagsRepositoryProvider, appContextProvider);
  }

  // The argument order (transfer, Zags, context) must match both get and the view model
  // constructor.
  public static ZagsPaymentViewModel newInstance(TransferRepository transferRepository,
      ZagsRepository zagsRepository, AppContextProvider appContextProvider) {
    return new ZagsPaymentViewModel(transferRepository, zagsRepository, appContextProvider);
  }
}
