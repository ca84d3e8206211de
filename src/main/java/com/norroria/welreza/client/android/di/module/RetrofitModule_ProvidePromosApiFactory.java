/*
 * Produces a PromosApi by passing a Retrofit from the provider to RetrofitModule.providePromosApi.
 * Each get() asks the provider and the module anew.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import ru.welreza.android.data.provider.api.PromosApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetrofitModule_ProvidePromosApiFactory implements Factory<PromosApi> {
  private final RetrofitModule module;

  /**
   * Read only within get(). Building the factory therefore does not require a Retrofit to exist
   * yet.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvidePromosApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PromosApi get() {
    return providePromosApi(module, retrofitProvider.get());
  }

  /**
   * Wraps the constructor. The same module and provider are shared with any other factory built
   * from them.
   */
  public static RetrofitModule_ProvidePromosApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvidePromosApiFactory(module, retrofitProvider);
  }

  public static PromosApi providePromosApi(RetrofitModule instance, Retrofit retrofit) {
    // A null PromosApi from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePromosApi(retrofit));
  }
}
