/*
 * Supplies SendForeignRepository, built by the module's provideSendForeignRepository from a
 * Retrofit instance. get() fetches that Retrofit from its provider each time and hands it to the
 * static method, which both the graph and direct callers use.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import ru.welreza.android.repository.SendForeignRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetrofitModule_ProvideSendForeignRepositoryFactory implements Factory<SendForeignRepository> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideSendForeignRepositoryFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SendForeignRepository get() {
    // The Retrofit is resolved at call time, not at construction, so the provider can be built
    // before its own dependencies are ready.
    return provideSendForeignRepository(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideSendForeignRepositoryFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideSendForeignRepositoryFactory(module, retrofitProvider);
  }

  public static SendForeignRepository provideSendForeignRepository(RetrofitModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides turns a null result from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSendForeignRepository(retrofit));
  }
}
