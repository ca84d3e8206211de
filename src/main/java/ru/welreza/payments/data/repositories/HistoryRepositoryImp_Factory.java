/*
 * Creates HistoryRepositoryImp objects from a history service, an app context and a Gson instance.
 * get fetches each from its provider in that order and passes them to newInstance, which runs the
 * constructor. The static create gives another way to build the factory. No instance is kept, so
 * every get yields a new repository.
 */
package ru.welreza.payments.data.repositories;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.welreza.payments.data.network.HistoryService;
import ru.welreza.payments.entities.AppContextProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HistoryRepositoryImp_Factory implements Factory<HistoryRepositoryImp> {
  // Held as providers so each get resolves fresh values rather than fixing them at factory
  // construction.
  private final Provider<HistoryService> historyServiceProvider;

  private final Provider<AppContextProvider> appContextProvider;

  private final Provider<Gson> gsonProvider;

  public HistoryRepositoryImp_Factory(Provider<HistoryService> historyServiceProvider,
      Provider<AppContextProvider> appContextProvider, Provider<Gson> gsonProvider) {
    this.historyServiceProvider = historyServiceProvider;
    this.appContextProvider = appContextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public HistoryRepositoryImp get() {
    // The providers are read in field order, and that order matches the parameters of newInstance.
    return newInstance(historyServiceProvider.get(), appContextProvider.get(), gsonProvider.get());
  }

  public static HistoryRepositoryImp_Factory create(Provider<HistoryService> historyServiceProvider,
      Provider<AppContextProvider> appContextProvider, Provider<Gson> gsonProvider) {
    return new HistoryRepositoryImp_Factory(historyServiceProvider, appContextProvider, gsonProvider);
  }

  // Builds the repository from values that are already resolved, bypassing the providers.
  public static HistoryRepositoryImp newInstance(HistoryService historyService,
      AppContextProvider appContextProvider, Gson gson) {
    return new HistoryRepositoryImp(historyService, appContextProvider, gson);
  }
}
