/*
 * Supplies ShelfLifeApi from a Retrofit instance. get() fetches the Retrofit from its provider and
 * passes it, with the module, to the static provideShelfLifeApi, which delegates to the module
 * method of the same name and rejects null.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import ru.welreza.android.data.provider.api.ShelfLifeApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShelfLifeModule_ProvideShelfLifeApiFactory implements Factory<ShelfLifeApi> {
  private final ShelfLifeModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ShelfLifeModule_ProvideShelfLifeApiFactory(ShelfLifeModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShelfLifeApi get() {
    // The Retrofit lookup happens on every call, not once at construction.
    return provideShelfLifeApi(module, retrofitProvider.get());
  }

  public static ShelfLifeModule_ProvideShelfLifeApiFactory create(ShelfLifeModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ShelfLifeModule_ProvideShelfLifeApiFactory(module, retrofitProvider);
  }

  public static ShelfLifeApi provideShelfLifeApi(ShelfLifeModule instance, Retrofit retrofit) {
    // A null result from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideShelfLifeApi(retrofit));
  }
}
