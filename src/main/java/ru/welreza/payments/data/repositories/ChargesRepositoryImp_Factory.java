/*
 * Produces ChargesRepositoryImp objects. get takes one value each from the charges-service,
 * app-context and Gson providers, in that order, and passes them to newInstance, which calls the
 * repository constructor. create builds the factory statically. Nothing is cached, so separate get
 * calls return separate repositories.
 */
package ru.welreza.payments.data.repositories;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.welreza.payments.data.network.ChargesService;
import ru.welreza.payments.entities.AppContextProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChargesRepositoryImp_Factory implements Factory<ChargesRepositoryImp> {
  // The providers are only stored at construction time; they are first read when get is called.
  private final Provider<ChargesService> chargesServiceProvider;

  private final Provider<AppContextProvider> appContextProvider;

  private final Provider<Gson> gsonProvider;

  public ChargesRepositoryImp_Factory(Provider<ChargesService> chargesServiceProvider,
      Provider<AppContextProvider> appContextProvider, Provider<Gson> gsonProvider) {
    this.chargesServiceProvider = chargesServiceProvider;
    this.appContextProvider = appContextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ChargesRepositoryImp get() {
    // If any provider throws, the exception comes out of get and no repository is built.
    return newInstance(chargesServiceProvider.get(), appContextProvider.get(), gsonProvider.get());
  }

  public static ChargesRepositoryImp_Factory create(
      Provider<ChargesService> chargesServiceProvider,
      Provider<AppContextProvider> appContextProvider, Provider<Gson> gsonProvider) {
    return new ChargesRepositoryImp_Factory(chargesServiceProvider, appContextProvider, gsonProvider);
  }

  // Argument order is service, context, Gson, the same as the ChargesRepositoryImp constructor.
  public static ChargesRepositoryImp newInstance(ChargesService chargesService,
      AppContextProvider appContextProvider, Gson gson) {
    return new ChargesRepositoryImp(chargesService, appContextProvider, gson);
  }
}
