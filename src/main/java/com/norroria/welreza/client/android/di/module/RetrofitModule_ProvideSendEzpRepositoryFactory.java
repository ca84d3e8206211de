/*
 * Supplies SendEzpRepository by passing a Retrofit instance to the module's
 * provideSendEzpRepository. get() resolves the Retrofit provider on each call and routes through
 * the static method, so direct callers and the graph share one null check.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import ru.welreza.android.repository.SendEzpRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetrofitModule_ProvideSendEzpRepositoryFactory implements Factory<SendEzpRepository> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideSendEzpRepositoryFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SendEzpRepository get() {
    // No value is kept between calls. A second get() asks the provider and the module again.
    return provideSendEzpRepository(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideSendEzpRepositoryFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideSendEzpRepositoryFactory(module, retrofitProvider);
  }

  public static SendEzpRepository provideSendEzpRepository(RetrofitModule instance,
      Retrofit retrofit) {
    // A null repository from the module throws a NullPointerException here rather than reaching
    // whatever code injects it.
    return Preconditions.checkNotNullFromProvides(instance.provideSendEzpRepository(retrofit));
  }
}
