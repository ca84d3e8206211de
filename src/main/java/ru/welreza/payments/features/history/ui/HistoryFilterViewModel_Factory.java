/*
 * Supplies HistoryFilterViewModel objects to Dagger from a history repository provider and an app
 * context provider. get resolves both when called and passes them, repository first, to
 * newInstance, which calls the constructor. create builds the factory from providers.
 */
package ru.welreza.payments.features.history.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.welreza.payments.entities.AppContextProvider;
import ru.welreza.payments.features.history.domain.HistoryRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HistoryFilterViewModel_Factory implements Factory<HistoryFilterViewModel> {
  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<AppContextProvider> appContextProvider;

  // Stores the providers without calling them, so building the factory does not build a
  // repository.
  public HistoryFilterViewModel_Factory(Provider<HistoryRepository> historyRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public HistoryFilterViewModel get() {
    // Each call produces a separate view model, even if the providers return shared dependencies.
    return newInstance(historyRepositoryProvider.get(), appContextProvider.get());
  }

  public static HistoryFilterViewModel_Factory create(
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<AppContextProvider> appContextProvider) {
    return new HistoryFilterViewModel_Factory(historyRepositoryProvider, appContextProvider);
  }

  // Nulls are passed through unchecked.
  public static HistoryFilterViewModel newInstance(HistoryRepository historyRepository,
      AppContextProvider appContextProvider) {
    return new HistoryFilterViewModel(historyRepository, appContextProvider);
  }
}
