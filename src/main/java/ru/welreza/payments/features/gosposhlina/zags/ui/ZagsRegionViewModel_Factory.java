/*
 * Supplies ZagsRegionViewModel objects to Dagger from two providers, a Zags repository and an app
 * context. get resolves both when called and passes them to newInstance, which calls the
 * constructor. create wraps the providers, while newInstance serves callers that hold resolved
 * values.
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
public final class ZagsRegionViewModel_Factory implements Factory<ZagsRegionViewModel> {
  private final Provider<ZagsRepository> zagsRepositoryProvider;

  private final Provider<AppContextProvider> appContextProvider;

  // Only stores the providers, so nothing is resolved until get runs.
  public ZagsRegionViewModel_Factory(Provider<ZagsRepository> zagsRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    this.zagsRepositoryProvider = zagsRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ZagsRegionViewModel get() {
    // The repository comes first, then the context, matching newInstance. Every call yields a new
    // view model.
    return newInstance(zagsRepositoryProvider.get(), appContextProvider.get());
  }

  public static ZagsRegionViewModel_Factory create(Provider<ZagsRepository> zagsRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    return new ZagsRegionViewModel_Factory(zagsRepositoryProvider, appContextProvider);
  }

  public static ZagsRegionViewModel newInstance(ZagsRepository zagsRepository,
      AppContextProvider appContextProvider) {
    return new ZagsRegionViewModel(zagsRepository, appContextProvider);
  }
}
