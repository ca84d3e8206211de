/*
 * Supplies the RetrofitBuilder used for payments. get() resolves an HttpClientRetrofit and a
 * Retrofit from two providers and hands both to the module's providePaymentsRetrofitBuilder. A
 * null result is rejected. Both providers are consulted on every call, and nothing is cached here.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import ru.welreza.android.data.http.client.HttpClientRetrofit;
import ru.welreza.android.protocols.http.RetrofitBuilder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetrofitModule_ProvidePaymentsRetrofitBuilderFactory implements Factory<RetrofitBuilder> {
  private RetrofitModule module;

  /**
   * Resolved first in get(). Java evaluates the arguments left to right, so if this provider
   * throws, the Retrofit provider is never asked.
   */
  private Provider<HttpClientRetrofit> httpClientRetrofitProvider;

  /**
   * Supplies the second input, a ready Retrofit, alongside the HTTP client wrapper.
   */
  private Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvidePaymentsRetrofitBuilderFactory(RetrofitModule module,
      Provider<HttpClientRetrofit> httpClientRetrofitProvider, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.httpClientRetrofitProvider = httpClientRetrofitProvider;
    this.retrofitProvider = retrofitProvider;
  }

  public static RetrofitModule_ProvidePaymentsRetrofitBuilderFactory create(RetrofitModule module,
      Provider<HttpClientRetrofit> httpClientRetrofitProvider, Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvidePaymentsRetrofitBuilderFactory(module, httpClientRetrofitProvider, retrofitProvider);
  }

  @Override
  public RetrofitBuilder get() {
    // Each call obtains fresh values from both providers and builds a new RetrofitBuilder through
    // the module.
    return providePaymentsRetrofitBuilder(module, httpClientRetrofitProvider.get(), retrofitProvider.get());
  }

  public static RetrofitBuilder providePaymentsRetrofitBuilder(RetrofitModule instance,
      HttpClientRetrofit httpClientRetrofit, Retrofit retrofit) {
    // The module receives the HTTP client wrapper and the Retrofit in that order. A null builder
    // ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentsRetrofitBuilder(httpClientRetrofit, retrofit));
  }
}
