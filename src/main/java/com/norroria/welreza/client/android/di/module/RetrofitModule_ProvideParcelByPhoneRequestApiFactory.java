/*
 * Supplies a ParcelByPhoneRequestApi. Each get() resolves a Retrofit from retrofitProvider and
 * passes it to RetrofitModule.provideParcelByPhoneRequestApi. The result must be non-null or the
 * call fails.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import ru.welreza.android.data.retrofit.api.ParcelByPhoneRequestApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetrofitModule_ProvideParcelByPhoneRequestApiFactory implements Factory<ParcelByPhoneRequestApi> {
  private final RetrofitModule module;

  /**
   * The only dependency resolved at request time. The module itself is fixed when the factory is
   * constructed.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideParcelByPhoneRequestApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ParcelByPhoneRequestApi get() {
    return provideParcelByPhoneRequestApi(module, retrofitProvider.get());
  }

  /**
   * Only wraps the constructor. No Retrofit is obtained and no module method runs until get().
   */
  public static RetrofitModule_ProvideParcelByPhoneRequestApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideParcelByPhoneRequestApiFactory(module, retrofitProvider);
  }

  public static ParcelByPhoneRequestApi provideParcelByPhoneRequestApi(RetrofitModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so
    // injection sites never see null.
    return Preconditions.checkNotNullFromProvides(instance.provideParcelByPhoneRequestApi(retrofit));
  }
}
