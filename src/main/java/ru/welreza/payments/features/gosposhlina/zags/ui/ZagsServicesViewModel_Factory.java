/*
 * Supplies ZagsServicesViewModel objects to Dagger with the same dependency pair as
 * ZagsRegionViewModel_Factory: a Zags repository and an app context. The providers stay unresolved
 * until get, which reads each once and forwards both through newInstance to the view model
 * constructor.
 */
package ru.welreza.payments.features.gosposhlina.zags.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.welreza.payments.entities.AppContextProvider;
import ru.welreza.payments.features.gosposhlina.zags.domain.ZagsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ZagsServicesViewModel_Factory implements Factory<ZagsServicesViewModel> {
  private final Provider<ZagsRepository> zagsRepositoryProvider;

  private final Provider<AppContextProvider> appContextProvider;

  public ZagsServicesViewModel_Factory(Provider<ZagsRepository> zagsRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    this.zagsRepositoryProvider = zagsRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ZagsServicesViewModel get() {
    // A new view model is built per call, and the providers decide whether the repository instance
    // is shared.
    return newInstance(zagsRepositoryProvider.get(), appContextProvider.get());
  }

  public static ZagsServicesViewModel_Factory create(
      Provider<ZagsRepository> zagsRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    return new ZagsServicesViewModel_Factory(zagsRepositoryProvider, appContextProvider);
  }

  // Static, so callers can build the view model without a factory by passing resolved values
  // directly.
  public static ZagsServicesViewModel newInstance(ZagsRepository zagsRepository,
      AppContextProvider appContextProvider) {
    return new ZagsServicesViewModel(zagsRepository, appContextProvider);
  }
}
