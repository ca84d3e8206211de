/*
 * Supplies a QrCodeApi. get() fetches a Retrofit from the provider and hands it to the module's
 * provideQrCodeApi, with a null check on the result.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import ru.welreza.android.domain.provider.api.QrCodeApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetrofitModule_ProvideQrCodeApiFactory implements Factory<QrCodeApi> {
  private final RetrofitModule module;

  /**
   * Consulted on every get(). This class itself keeps no QrCodeApi between calls.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideQrCodeApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public QrCodeApi get() {
    return provideQrCodeApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideQrCodeApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideQrCodeApiFactory(module, retrofitProvider);
  }

  /**
   * Static so the build-and-check step can run with just a module and a Retrofit, without a
   * factory instance.
   */
  public static QrCodeApi provideQrCodeApi(RetrofitModule instance, Retrofit retrofit) {
    // Throws NullPointerException rather than returning a null API.
    return Preconditions.checkNotNullFromProvides(instance.provideQrCodeApi(retrofit));
  }
}
