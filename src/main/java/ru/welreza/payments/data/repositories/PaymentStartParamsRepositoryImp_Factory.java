/*
 * Builds PaymentStartParamsRepositoryImp from two dependencies only, an app context and a Gson
 * instance, with no network service. get reads both providers, context first, and passes the
 * values to newInstance. Each get makes a new repository.
 */
package ru.welreza.payments.data.repositories;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.welreza.payments.entities.AppContextProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentStartParamsRepositoryImp_Factory implements Factory<PaymentStartParamsRepositoryImp> {
  // Unlike the sibling repository factories, there is no service provider; these two fields are
  // the only inputs.
  private final Provider<AppContextProvider> appContextProvider;

  private final Provider<Gson> gsonProvider;

  public PaymentStartParamsRepositoryImp_Factory(Provider<AppContextProvider> appContextProvider,
      Provider<Gson> gsonProvider) {
    this.appContextProvider = appContextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PaymentStartParamsRepositoryImp get() {
    // Context is read before Gson, matching the parameter order of newInstance.
    return newInstance(appContextProvider.get(), gsonProvider.get());
  }

  public static PaymentStartParamsRepositoryImp_Factory create(
      Provider<AppContextProvider> appContextProvider, Provider<Gson> gsonProvider) {
    return new PaymentStartParamsRepositoryImp_Factory(appContextProvider, gsonProvider);
  }

  // Lets a caller holding both values skip the providers; it calls the constructor directly.
  public static PaymentStartParamsRepositoryImp newInstance(AppContextProvider appContextProvider,
      Gson gson) {
    return new PaymentStartParamsRepositoryImp(appContextProvider, gson);
  }
}
