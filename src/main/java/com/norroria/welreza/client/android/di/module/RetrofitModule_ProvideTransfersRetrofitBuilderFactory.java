/*
 * Supplies a RetrofitBuilder by giving the module's provideTransfersRetrofitBuilder both an
 * HttpClientRetrofit and a Retrofit instance. get() resolves the two providers in that order and
 * passes them, with the module, to the static method, which rejects a null result. The constructor
 * is the only place the three fields are set; no method here reassigns them.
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
public final class RetrofitModule_ProvideTransfersRetrofitBuilderFactory implements Factory<RetrofitBuilder> {
  /**
   * Unlike the sibling factories, these fields are not final, but only the constructor writes
   * them.
   */
  private RetrofitModule module;

  private Provider<HttpClientRetrofit> httpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideTransfersRetrofitBuilderFactory(RetrofitModule module,
      Provider<HttpClientRetrofit> httpClientProvider, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.retrofitProvider = retrofitProvider;
  }

  public static RetrofitModule_ProvideTransfersRetrofitBuilderFactory create(RetrofitModule module,
      Provider<HttpClientRetrofit> httpClientProvider, Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideTransfersRetrofitBuilderFactory(module, httpClientProvider, retrofitProvider);
  }

  @Override
  public RetrofitBuilder get() {
    // The HTTP client provider is called before the Retrofit provider, so any side effects of
    // building the client happen first.
    return provideTransfersRetrofitBuilder(module, httpClientProvider.get(), retrofitProvider.get());
  }

  public static RetrofitBuilder provideTransfersRetrofitBuilder(RetrofitModule instance,
      HttpClientRetrofit httpClient, Retrofit retrofit) {
    // The module gets the client and the Retrofit separately. A null builder throws a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideTransfersRetrofitBuilder(httpClient, retrofit));
  }
}
