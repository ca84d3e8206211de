/*
 * Supplies TrackedItemApi from a Retrofit instance. get() takes the Retrofit from its provider and
 * passes it to the static provideTrackedItemApi, which delegates to the module method of the same
 * name and rejects null.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import ru.welreza.android.data.provider.api.TrackedItemApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetrofitModule_ProvideTrackedItemApiFactory implements Factory<TrackedItemApi> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideTrackedItemApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TrackedItemApi get() {
    // Every call repeats the provider lookup and the module call. This factory holds no instance
    // of its own.
    return provideTrackedItemApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideTrackedItemApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideTrackedItemApiFactory(module, retrofitProvider);
  }

  public static TrackedItemApi provideTrackedItemApi(RetrofitModule instance, Retrofit retrofit) {
    // If the module returns null, this throws a NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackedItemApi(retrofit));
  }
}
