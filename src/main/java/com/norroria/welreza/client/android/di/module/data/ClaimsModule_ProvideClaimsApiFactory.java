/*
 * Dagger factory that builds a ClaimsApi by handing the Retrofit instance from its provider to
 * ClaimsModule.provideClaimsApi. Each get() call fetches Retrofit again and reruns the module
 * method, because the factory stores only the module and the provider.
 */
package com.norroria.welreza.client.android.di.module.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import ru.welreza.android.data.provider.api.ClaimsApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClaimsModule_ProvideClaimsApiFactory implements Factory<ClaimsApi> {
  private final ClaimsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ClaimsModule_ProvideClaimsApiFactory(ClaimsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ClaimsApi get() {
    // Retrofit is read from the provider only when an API is requested.
    return provideClaimsApi(module, retrofitProvider.get());
  }

  public static ClaimsModule_ProvideClaimsApiFactory create(ClaimsModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ClaimsModule_ProvideClaimsApiFactory(module, retrofitProvider);
  }

  public static ClaimsApi provideClaimsApi(ClaimsModule instance, Retrofit retrofit) {
    // A null ClaimsApi from the module raises a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideClaimsApi(retrofit));
  }
}
