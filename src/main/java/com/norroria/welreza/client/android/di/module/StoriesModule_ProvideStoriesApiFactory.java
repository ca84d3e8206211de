/*
 * Supplies StoriesApi by passing a Retrofit instance to the module's provideStoriesApi. get()
 * resolves the Retrofit provider on each call and routes through the static method, which rejects
 * a null result.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import ru.welreza.android.data.provider.api.StoriesApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoriesModule_ProvideStoriesApiFactory implements Factory<StoriesApi> {
  private final StoriesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public StoriesModule_ProvideStoriesApiFactory(StoriesModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StoriesApi get() {
    // No instance is cached here. Repeated calls reach the provider and the module each time.
    return provideStoriesApi(module, retrofitProvider.get());
  }

  public static StoriesModule_ProvideStoriesApiFactory create(StoriesModule module,
      Provider<Retrofit> retrofitProvider) {
    return new StoriesModule_ProvideStoriesApiFactory(module, retrofitProvider);
  }

  public static StoriesApi provideStoriesApi(StoriesModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideStoriesApi(retrofit));
  }
}
