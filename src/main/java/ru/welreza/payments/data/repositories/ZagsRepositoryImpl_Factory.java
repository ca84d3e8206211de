/*
 * Builds ZagsRepositoryImpl objects. get fetches the Zags service, Gson and app context from their
 * providers in that order and passes them to newInstance, which calls the constructor. create
 * builds the factory statically. No repository is stored, so every get makes a new one.
 */
package ru.welreza.payments.data.repositories;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.welreza.payments.data.network.ZagsService;
import ru.welreza.payments.entities.AppContextProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ZagsRepositoryImpl_Factory implements Factory<ZagsRepositoryImpl> {
  // Gson is declared before the app context here, and each method of this factory follows that
  // order.
  private final Provider<ZagsService> zagsServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppContextProvider> appContextProvider;

  public ZagsRepositoryImpl_Factory(Provider<ZagsService> zagsServiceProvider,
      Provider<Gson> gsonProvider, Provider<AppContextProvider> appContextProvider) {
    this.zagsServiceProvider = zagsServiceProvider;
    this.gsonProvider = gsonProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ZagsRepositoryImpl get() {
    // A provider that throws aborts get before the constructor runs.
    return newInstance(zagsServiceProvider.get(), gsonProvider.get(), appContextProvider.get());
  }

  public static ZagsRepositoryImpl_Factory create(Provider<ZagsService> zagsServiceProvider,
      Provider<Gson> gsonProvider, Provider<AppContextProvider> appContextProvider) {
    return new ZagsRepositoryImpl_Factory(zagsServiceProvider, gsonProvider, appContextProvider);
  }

  // Parameter order is service, Gson, context, matching the ZagsRepositoryImpl constructor.
  public static ZagsRepositoryImpl newInstance(ZagsService zagsService, Gson gson,
      AppContextProvider appContextProvider) {
    return new ZagsRepositoryImpl(zagsService, gson, appContextProvider);
  }
}
