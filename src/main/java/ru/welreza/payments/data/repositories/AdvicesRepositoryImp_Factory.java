/*
 * Constructs AdvicesRepositoryImp from three providers. get reads the advice service, the app
 * context and Gson, in that order, and hands them to newInstance. The static create builds the
 * factory, and newInstance builds a repository without providers. No result is stored, so every
 * get makes a new repository.
 */
package ru.welreza.payments.data.repositories;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.welreza.payments.data.network.AdvicesService;
import ru.welreza.payments.entities.AppContextProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdvicesRepositoryImp_Factory implements Factory<AdvicesRepositoryImp> {
  // None of the three providers is read during construction; each is read once per get call.
  private final Provider<AdvicesService> adviceServiceProvider;

  private final Provider<AppContextProvider> appContextProvider;

  private final Provider<Gson> gsonProvider;

  public AdvicesRepositoryImp_Factory(Provider<AdvicesService> adviceServiceProvider,
      Provider<AppContextProvider> appContextProvider, Provider<Gson> gsonProvider) {
    this.adviceServiceProvider = adviceServiceProvider;
    this.appContextProvider = appContextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AdvicesRepositoryImp get() {
    // Argument order matches newInstance: service, context, Gson.
    return newInstance(adviceServiceProvider.get(), appContextProvider.get(), gsonProvider.get());
  }

  public static AdvicesRepositoryImp_Factory create(Provider<AdvicesService> adviceServiceProvider,
      Provider<AppContextProvider> appContextProvider, Provider<Gson> gsonProvider) {
    return new AdvicesRepositoryImp_Factory(adviceServiceProvider, appContextProvider, gsonProvider);
  }

  // Used directly when the three dependencies are already resolved; it just calls the constructor.
  public static AdvicesRepositoryImp newInstance(AdvicesService adviceService,
      AppContextProvider appContextProvider, Gson gson) {
    return new AdvicesRepositoryImp(adviceService, appContextProvider, gson);
  }
}
