/*
 * Dagger factory that builds an EuvApi by passing the Retrofit instance from its provider to
 * EuvModule.provideEuvApi. Each get() call fetches Retrofit and calls the module method anew,
 * since nothing here caches the API.
 */
package com.norroria.welreza.client.android.di.module.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import ru.welreza.android.data.provider.api.EuvApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EuvModule_ProvideEuvApiFactory implements Factory<EuvApi> {
  private final EuvModule module;

  private final Provider<Retrofit> retrofitProvider;

  public EuvModule_ProvideEuvApiFactory(EuvModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EuvApi get() {
    // Retrofit is resolved lazily, at request time rather than when the factory is built.
    return provideEuvApi(module, retrofitProvider.get());
  }

  public static EuvModule_ProvideEuvApiFactory create(EuvModule module,
      Provider<Retrofit> retrofitProvider) {
    return new EuvModule_ProvideEuvApiFactory(module, retrofitProvider);
  }

  public static EuvApi provideEuvApi(EuvModule instance, Retrofit retrofit) {
    // Throws a NullPointerException if the module returns null, so no null API reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.provideEuvApi(retrofit));
  }
}
