/*
 * Builds a ConfigurationRepository from a Retrofit. get() asks retrofitProvider for the instance,
 * then the static provideConfigRepository calls the module's provideConfigurationRepository and
 * checks the result for null. Callers that already hold a module and a Retrofit can use the same
 * static method directly.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import ru.welreza.android.repository.ConfigurationRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetrofitModule_ProvideConfigRepositoryFactory implements Factory<ConfigurationRepository> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideConfigRepositoryFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConfigurationRepository get() {
    // Every get() runs the module method again. This class keeps no result, so each call returns
    // whatever the module builds at that moment.
    return provideConfigRepository(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideConfigRepositoryFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideConfigRepositoryFactory(module, retrofitProvider);
  }

  public static ConfigurationRepository provideConfigRepository(RetrofitModule instance,
      Retrofit retrofit) {
    // A null from the module becomes a NullPointerException here instead of an injected null.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigurationRepository(retrofit));
  }
}
