/*
 * Supplies the general RetrofitBuilder. get() resolves an HttpClientRetrofit and an RxJava
 * Scheduler from two providers and passes both to the module's provideRetrofitBuilder, which must
 * not return null. Unlike the payments factory, this one takes a Scheduler rather than a Retrofit
 * as its second input.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import ru.welreza.android.data.http.client.HttpClientRetrofit;
import ru.welreza.android.protocols.http.RetrofitBuilder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetrofitModule_ProvideRetrofitBuilderFactory implements Factory<RetrofitBuilder> {
  private RetrofitModule module;

  /**
   * Resolved first in get(). Java evaluates the arguments left to right, so the Scheduler provider
   * is asked only after this one returns.
   */
  private Provider<HttpClientRetrofit> httpClientRetrofitProvider;

  /**
   * The RxJava Scheduler handed to the module together with the HTTP client wrapper.
   */
  private Provider<Scheduler> schedulerProvider;

  public RetrofitModule_ProvideRetrofitBuilderFactory(RetrofitModule module,
      Provider<HttpClientRetrofit> httpClientRetrofitProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.httpClientRetrofitProvider = httpClientRetrofitProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Only wraps the constructor. Neither provider is touched until get() is called.
   */
  public static RetrofitModule_ProvideRetrofitBuilderFactory create(RetrofitModule module,
      Provider<HttpClientRetrofit> httpClientRetrofitProvider,
      Provider<Scheduler> schedulerProvider) {
    return new RetrofitModule_ProvideRetrofitBuilderFactory(module, httpClientRetrofitProvider, schedulerProvider);
  }

  @Override
  public RetrofitBuilder get() {
    // Each call takes fresh values from both providers and builds a new RetrofitBuilder through
    // the module. Nothing is cached here.
    return provideRetrofitBuilder(module, httpClientRetrofitProvider.get(), schedulerProvider.get());
  }

  public static RetrofitBuilder provideRetrofitBuilder(RetrofitModule instance,
      HttpClientRetrofit httpClientRetrofit, Scheduler scheduler) {
    // The module receives the client wrapper and the scheduler in that order. A null builder ends
    // in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitBuilder(httpClientRetrofit, scheduler));
  }
}
