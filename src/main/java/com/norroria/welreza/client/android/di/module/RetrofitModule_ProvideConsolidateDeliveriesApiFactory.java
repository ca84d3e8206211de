/*
 * Supplies a ConsolidatedDeliveriesApi. The constructor only stores the module and a Retrofit
 * provider. Each get() resolves Retrofit first, then passes it to the module's
 * provideConsolidatedDeliveriesApi, with the result checked for null.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import ru.welreza.android.data.provider.api.ConsolidatedDeliveriesApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetrofitModule_ProvideConsolidateDeliveriesApiFactory implements Factory<ConsolidatedDeliveriesApi> {
  /**
   * The module whose provider method does the real construction. It stays fixed for the life of
   * this factory.
   */
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideConsolidateDeliveriesApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConsolidatedDeliveriesApi get() {
    return provideConsolidateDeliveriesApi(module, retrofitProvider.get());
  }

  /**
   * Wraps the constructor with the same two arguments. Nothing is resolved until get() runs.
   */
  public static RetrofitModule_ProvideConsolidateDeliveriesApiFactory create(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideConsolidateDeliveriesApiFactory(module, retrofitProvider);
  }

  public static ConsolidatedDeliveriesApi provideConsolidateDeliveriesApi(RetrofitModule instance,
      Retrofit retrofit) {
    // Throws NullPointerException if provideConsolidatedDeliveriesApi returns null, so callers
    // never receive a null API.
    return Preconditions.checkNotNullFromProvides(instance.provideConsolidatedDeliveriesApi(retrofit));
  }
}
