/*
 * Supplies TariffApi from a Retrofit instance. get() reads the Retrofit from its provider and
 * passes it, with the module, to the static provideTariffApi, which delegates to the module method
 * of the same name and rejects null.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import ru.welreza.android.data.provider.api.TariffApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TariffModule_ProvideTariffApiFactory implements Factory<TariffApi> {
  private final TariffModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TariffModule_ProvideTariffApiFactory(TariffModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TariffApi get() {
    // The Retrofit is looked up on each call, and no TariffApi is kept between calls.
    return provideTariffApi(module, retrofitProvider.get());
  }

  public static TariffModule_ProvideTariffApiFactory create(TariffModule module,
      Provider<Retrofit> retrofitProvider) {
    return new TariffModule_ProvideTariffApiFactory(module, retrofitProvider);
  }

  public static TariffApi provideTariffApi(TariffModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides turns a null from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTariffApi(retrofit));
  }
}
