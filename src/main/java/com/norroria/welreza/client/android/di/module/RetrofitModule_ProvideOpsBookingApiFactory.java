/*
 * Produces an OpsBookingRepository. get() hands a Retrofit from the provider to the module's
 * provideOpsBookingRepository and null-checks the result. No instance is stored between calls.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import ru.welreza.android.repository.OpsBookingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetrofitModule_ProvideOpsBookingApiFactory implements Factory<OpsBookingRepository> {
  private final RetrofitModule module;

  /**
   * Resolved on every get(). Any failure to supply a Retrofit therefore appears when the
   * repository is requested, not when the factory is built.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideOpsBookingApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OpsBookingRepository get() {
    return provideOpsBookingApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideOpsBookingApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideOpsBookingApiFactory(module, retrofitProvider);
  }

  /**
   * The factory and static method say OpsBookingApi, but the type returned, and the module method
   * called, are OpsBookingRepository.
   */
  public static OpsBookingRepository provideOpsBookingApi(RetrofitModule instance,
      Retrofit retrofit) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOpsBookingRepository(retrofit));
  }
}
