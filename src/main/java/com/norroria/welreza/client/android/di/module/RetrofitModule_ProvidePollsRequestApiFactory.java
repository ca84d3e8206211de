/*
 * Supplies a PollsRequestApi. get() resolves Retrofit through the provider, and the static helper
 * calls the module's providePollsRequestApi and checks the result for null.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import ru.welreza.android.data.retrofit.api.PollsRequestApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetrofitModule_ProvidePollsRequestApiFactory implements Factory<PollsRequestApi> {
  /**
   * The module whose providePollsRequestApi does the building. It is the same object for every
   * get() on this factory.
   */
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvidePollsRequestApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PollsRequestApi get() {
    // No result is stored, so each call repeats the Retrofit lookup and the module call.
    return providePollsRequestApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvidePollsRequestApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvidePollsRequestApiFactory(module, retrofitProvider);
  }

  public static PollsRequestApi providePollsRequestApi(RetrofitModule instance, Retrofit retrofit) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePollsRequestApi(retrofit));
  }
}
