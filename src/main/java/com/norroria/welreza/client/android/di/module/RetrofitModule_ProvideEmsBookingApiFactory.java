/*
 * Provides an EmsBookingApi. Each get() asks retrofitProvider for a Retrofit and passes it to
 * RetrofitModule.provideEmsBookingApi, and the result is checked for null.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import ru.welreza.android.data.provider.api.EmsBookingApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetrofitModule_ProvideEmsBookingApiFactory implements Factory<EmsBookingApi> {
  /**
   * Holds the module whose provideEmsBookingApi does the work. The factory keeps no state beyond
   * this and the Retrofit provider.
   */
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideEmsBookingApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EmsBookingApi get() {
    return provideEmsBookingApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideEmsBookingApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideEmsBookingApiFactory(module, retrofitProvider);
  }

  /**
   * Static, so the same path, Retrofit in and checked EmsBookingApi out, can be taken without a
   * factory object.
   */
  public static EmsBookingApi provideEmsBookingApi(RetrofitModule instance, Retrofit retrofit) {
    // Fails with NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideEmsBookingApi(retrofit));
  }
}
