/*
 * Supplies EmsGisCourierApi objects. get() pulls a Retrofit from the provider and delegates to the
 * module's provideEmsGisCourierApi, then rejects a null result.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import ru.welreza.android.data.provider.api.EmsGisCourierApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetrofitModule_ProvideEmsGisCourierApiFactory implements Factory<EmsGisCourierApi> {
  private final RetrofitModule module;

  /**
   * Read only inside get(), never in the constructor, so Retrofit is resolved only when an
   * EmsGisCourierApi is actually requested.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideEmsGisCourierApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EmsGisCourierApi get() {
    return provideEmsGisCourierApi(module, retrofitProvider.get());
  }

  /**
   * Returns a new factory on each call. Two factories made from the same arguments share the same
   * module and provider.
   */
  public static RetrofitModule_ProvideEmsGisCourierApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideEmsGisCourierApiFactory(module, retrofitProvider);
  }

  public static EmsGisCourierApi provideEmsGisCourierApi(RetrofitModule instance,
      Retrofit retrofit) {
    // NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideEmsGisCourierApi(retrofit));
  }
}
