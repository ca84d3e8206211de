/*
 * Dagger factory that builds a TnVadCodeApi by passing the Retrofit instance from its provider to
 * TnVadCodeSearchModule.provideTnVadCodeApi. Each get() call asks the provider for Retrofit and
 * runs the module method again, since this class stores no result of its own.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import ru.welreza.android.data.provider.api.TnVadCodeApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TnVadCodeSearchModule_ProvideApiFactory implements Factory<TnVadCodeApi> {
  private final TnVadCodeSearchModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TnVadCodeSearchModule_ProvideApiFactory(TnVadCodeSearchModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TnVadCodeApi get() {
    // Retrofit is obtained at call time rather than at construction, so the factory can be created
    // before Retrofit is available.
    return provideApi(module, retrofitProvider.get());
  }

  public static TnVadCodeSearchModule_ProvideApiFactory create(TnVadCodeSearchModule module,
      Provider<Retrofit> retrofitProvider) {
    return new TnVadCodeSearchModule_ProvideApiFactory(module, retrofitProvider);
  }

  public static TnVadCodeApi provideApi(TnVadCodeSearchModule instance, Retrofit retrofit) {
    // A null from the module method raises a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideTnVadCodeApi(retrofit));
  }
}
