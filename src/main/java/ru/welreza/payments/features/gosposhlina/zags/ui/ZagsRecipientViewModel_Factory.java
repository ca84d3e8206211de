/*
 * Supplies ZagsRecipientViewModel objects to Dagger, using the same three dependency types as
 * ZagsPaymentViewModel_Factory: a transfer repository, a Zags repository and an app context. The
 * providers are stored at construction and read only inside get, which forwards the results
 * through newInstance to the constructor. Callers with resolved values can skip the providers and
 * use newInstance directly.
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
public final class ZagsRecipientViewModel_Factory implements Factory<ZagsRecipientViewModel> {
  private final Provider<TransferRepository> transferRepositoryProvider;

  private final Provider<ZagsRepository> zagsRepositoryProvider;

  private final Provider<AppContextProvider> appContextProvider;

  public ZagsRecipientViewModel_Factory(Provider<TransferRepository> transferRepositoryProvider,
      Provider<ZagsRepository> zagsRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    this.transferRepositoryProvider = transferRepositoryProvider;
    this.zagsRepositoryProvider = zagsRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ZagsRecipientViewModel get() {
    // No caching happens here. Whether the repositories are shared across view models depends on
    // how their providers are bound.
    return newInstance(transferRepositoryProvider.get(), zagsRepositoryProvider.get(), appContextProvider.get());
  }

  public static ZagsRecipientViewModel_Factory create(
      Provider<TransferRepository> transferRepositoryProvider,
      Provider<ZagsRepository> zagsRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    return new ZagsRecipientViewModel_Factory(transferRepositoryProvider, zagsRepositoryProvider, appContextProvider);
  }

  // Null arguments are not rejected here and go straight to the constructor.
  public static ZagsRecipientViewModel newInstance(TransferRepository transferRepository,
      ZagsRepository zagsRepository, AppContextProvider appContextProvider) {
    return new ZagsRecipientViewModel(transferRepository, zagsRepository, appContextProvider);
  }
}
