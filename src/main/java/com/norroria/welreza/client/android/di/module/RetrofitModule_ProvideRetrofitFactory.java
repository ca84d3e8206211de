/*
 * Supplies a Retrofit instance by asking the module's provideRetrofit to build one from an
 * HttpClientRetrofit and an RxJava Scheduler. On each call, get() pulls a value from both
 * providers and passes them to the static provideRetrofit. Other code can also call that static
 * method directly with arguments it already has.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import retrofit2.Retrofit;

import ru.welreza.android.data.http.client.HttpClientRetrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetrofitModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<HttpClientRetrofit> httpClientProvider;

  private final Provider<Scheduler> schedulerProvider;

  public RetrofitModule_ProvideRetrofitFactory(RetrofitModule module,
      Provider<HttpClientRetrofit> httpClientProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Retrofit get() {
    // The HTTP client is looked up before the scheduler because Java evaluates arguments left to
    // right. Nothing is cached here, so every call reaches the module again.
    return provideRetrofit(module, httpClientProvider.get(), schedulerProvider.get());
  }

  public static RetrofitModule_ProvideRetrofitFactory create(RetrofitModule module,
      Provider<HttpClientRetrofit> httpClientProvider,
      Provider<Scheduler> schedulerProvider) {
    return new RetrofitModule_ProvideRetrofitFactory(module, httpClientProvider, schedulerProvider);
  }

  public static Retrofit provideRetrofit(RetrofitModule instance,
      HttpClientRetrofit httpClient, Scheduler rxScheduler) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException here, so
    // null never enters the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(httpClient, rxScheduler));
  }
}
