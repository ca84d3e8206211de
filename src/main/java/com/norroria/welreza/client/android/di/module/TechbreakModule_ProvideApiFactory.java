/*
 * Dagger factory that builds a TechbreakApi by handing the Retrofit instance from its provider to
 * TechbreakModule.provideTechbreakApi. Each get() call fetches Retrofit again and runs the module
 * method again, because nothing in this class caches the result.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import ru.welreza.android.data.provider.api.TechbreakApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TechbreakModule_ProvideApiFactory implements Factory<TechbreakApi> {
  private final TechbreakModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TechbreakModule_ProvideApiFactory(TechbreakModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TechbreakApi get() {
    // Retrofit is read from the provider here rather than in the constructor, so it is resolved
    // only when an API is requested.
    return provideApi(module, retrofitProvider.get());
  }

  public static TechbreakModule_ProvideApiFactory create(TechbreakModule module,
      Provider<Retrofit> retrofitProvider) {
    return new TechbreakModule_ProvideApiFactory(module, retrofitProvider);
  }

  public static TechbreakApi provideApi(TechbreakModule instance, Retrofit retrofit) {
    // Throws a NullPointerException if the module method returns null, so a null API never reaches
    // the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideTechbreakApi(retrofit));
  }
}
