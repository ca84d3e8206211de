/*
 * Builds TaxDetailsRepositoryImp objects. get reads the tax service, app context and Gson from
 * their providers in that order and passes them to newInstance, which invokes the constructor.
 * create is a static way to make the factory from the same three providers. Nothing is cached, so
 * each get returns a fresh repository.
 */
package ru.welreza.payments.data.repositories;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.welreza.payments.data.network.TaxService;
import ru.welreza.payments.entities.AppContextProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TaxDetailsRepositoryImp_Factory implements Factory<TaxDetailsRepositoryImp> {
  // These providers are not called during construction; each is read once per get.
  private final Provider<TaxService> taxServiceProvider;

  private final Provider<AppContextProvider> appContextProvider;

  private final Provider<Gson> gsonProvider;

  public TaxDetailsRepositoryImp_Factory(Provider<TaxService> taxServiceProvider,
      Provider<AppContextProvider> appContextProvider, Provider<Gson> gsonProvider) {
    this.taxServiceProvider = taxServiceProvider;
    this.appContextProvider = appContextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TaxDetailsRepositoryImp get() {
    // Provider reads follow field order, which is also the constructor's parameter order.
    return newInstance(taxServiceProvider.get(), appContextProvider.get(), gsonProvider.get());
  }

  public static TaxDetailsRepositoryImp_Factory create(Provider<TaxService> taxServiceProvider,
      Provider<AppContextProvider> appContextProvider, Provider<Gson> gsonProvider) {
    return new TaxDetailsRepositoryImp_Factory(taxServiceProvider, appContextProvider, gsonProvider);
  }

  // Direct construction from already resolved values, with no provider involved.
  public static TaxDetailsRepositoryImp newInstance(TaxService taxService,
      AppContextProvider appContextProvider, Gson gson) {
    return new TaxDetailsRepositoryImp(taxService, appContextProvider, gson);
  }
}
