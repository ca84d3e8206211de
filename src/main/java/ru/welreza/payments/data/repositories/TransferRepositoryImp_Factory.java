/*
 * Builds TransferRepositoryImp objects from a transfer service, a Gson instance and an app
 * context. get reads the providers in that order and hands the values to newInstance. Here Gson
 * comes before the context, unlike the charges, history, tax and payment-card factories. Each get
 * returns a new repository.
 */
package ru.welreza.payments.data.repositories;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.welreza.payments.data.network.TransferService;
import ru.welreza.payments.entities.AppContextProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransferRepositoryImp_Factory implements Factory<TransferRepositoryImp> {
  // Field order is service, Gson, context, and the constructor, create and newInstance all follow
  // it.
  private final Provider<TransferService> transferServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppContextProvider> appContextProvider;

  public TransferRepositoryImp_Factory(Provider<TransferService> transferServiceProvider,
      Provider<Gson> gsonProvider, Provider<AppContextProvider> appContextProvider) {
    this.transferServiceProvider = transferServiceProvider;
    this.gsonProvider = gsonProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public TransferRepositoryImp get() {
    // Swapping the Gson and context arguments here would not compile, because the types differ.
    return newInstance(transferServiceProvider.get(), gsonProvider.get(), appContextProvider.get());
  }

  public static TransferRepositoryImp_Factory create(
      Provider<TransferService> transferServiceProvider, Provider<Gson> gsonProvider,
      Provider<AppContextProvider> appContextProvider) {
    return new TransferRepositoryImp_Factory(transferServiceProvider, gsonProvider, appContextProvider);
  }

  // Builds the repository from resolved values; argument order is service, Gson, context.
  public static TransferRepositoryImp newInstance(TransferService transferService, Gson gson,
      AppContextProvider appContextProvider) {
    return new TransferRepositoryImp(transferService, gson, appContextProvider);
  }
}
