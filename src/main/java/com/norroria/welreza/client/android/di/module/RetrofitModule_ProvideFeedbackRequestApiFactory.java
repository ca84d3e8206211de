/*
 * Creates FeedbackRequestApi instances by passing a Retrofit from retrofitProvider to
 * RetrofitModule.provideFeedbackRequestApi. The static helper makes the module call and the null
 * check. get() only resolves the Retrofit and delegates to it.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import ru.welreza.android.data.retrofit.api.FeedbackRequestApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetrofitModule_ProvideFeedbackRequestApiFactory implements Factory<FeedbackRequestApi> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideFeedbackRequestApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FeedbackRequestApi get() {
    // No result is kept, so each call repeats both the provider lookup and the module call,
    // returning whatever the module builds each time.
    return provideFeedbackRequestApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideFeedbackRequestApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideFeedbackRequestApiFactory(module, retrofitProvider);
  }

  public static FeedbackRequestApi provideFeedbackRequestApi(RetrofitModule instance,
      Retrofit retrofit) {
    // A null from the module triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackRequestApi(retrofit));
  }
}
