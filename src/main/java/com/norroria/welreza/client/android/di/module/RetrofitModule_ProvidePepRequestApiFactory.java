/*
 * Provides a PepRequestApi. Each get() pulls a Retrofit from retrofitProvider and passes it to
 * RetrofitModule.providePepRequestApi, which must not return null.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import ru.welreza.android.data.retrofit.api.PepRequestApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetrofitModule_ProvidePepRequestApiFactory implements Factory<PepRequestApi> {
  private final RetrofitModule module;

  /**
   * Looked up inside get() only, so Retrofit is not created just by building this factory.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvidePepRequestApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PepRequestApi get() {
    return providePepRequestApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvidePepRequestApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvidePepRequestApiFactory(module, retrofitProvider);
  }

  /**
   * Static so a caller holding the module and a Retrofit can take the same checked path without a
   * factory.
   */
  public static PepRequestApi providePepRequestApi(RetrofitModule instance, Retrofit retrofit) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePepRequestApi(retrofit));
  }
}
