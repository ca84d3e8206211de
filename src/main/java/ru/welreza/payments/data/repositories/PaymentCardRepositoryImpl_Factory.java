/*
 * Creates PaymentCardRepositoryImpl objects. get reads the payment-card service, app-context and
 * Gson providers in that order and forwards the results to newInstance, which calls the
 * PaymentCardRepositoryImpl constructor. create is a static wrapper around the factory constructor
 * with identical parameters. Since nothing is cached, each get produces a distinct repository.
 */
package ru.welreza.payments.data.repositories;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.welreza.payments.data.network.PaymentCardService;
import ru.welreza.payments.entities.AppContextProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentCardRepositoryImpl_Factory implements Factory<PaymentCardRepositoryImpl> {
  // Stored without being called; the first call on any provider happens inside get.
  private final Provider<PaymentCardService> paymentCardServiceProvider;

  private final Provider<AppContextProvider> appContextProvider;

  private final Provider<Gson> gsonProvider;

  public PaymentCardRepositoryImpl_Factory(
      Provider<PaymentCardService> paymentCardServiceProvider,
      Provider<AppContextProvider> appContextProvider, Provider<Gson> gsonProvider) {
    this.paymentCardServiceProvider = paymentCardServiceProvider;
    this.appContextProvider = appContextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PaymentCardRepositoryImpl get() {
    // A provider that throws aborts get before the repository constructor runs.
    return newInstance(paymentCardServiceProvider.get(), appContextProvider.get(), gsonProvider.get());
  }

  public static PaymentCardRepositoryImpl_Factory create(
      Provider<PaymentCardService> paymentCardServiceProvider,
      Provider<AppContextProvider> appContextProvider, Provider<Gson> gsonProvider) {
    return new PaymentCardRepositoryImpl_Factory(paymentCardServiceProvider, appContextProvider, gsonProvider);
  }

  // Parameter order is card service, context, Gson, the same as the constructor it calls.
  public static PaymentCardRepositoryImpl newInstance(PaymentCardService paymentCardService,
      AppContextProvider appContextProvider, Gson gson) {
    return new PaymentCardRepositoryImpl(paymentCardService, appContextProvider, gson);
  }
}
