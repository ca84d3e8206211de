/*
 * Supplies SBPSubscriptionApi from a Retrofit instance. get() reads the current Retrofit from its
 * provider and passes it, with the module, to the static provideSBPSubscriptionApi, which
 * delegates to the module and rejects null.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import ru.welreza.android.data.provider.api.SBPSubscriptionApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetrofitModule_ProvideSBPSubscriptionApiFactory implements Factory<SBPSubscriptionApi> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideSBPSubscriptionApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SBPSubscriptionApi get() {
    // The provider is queried on every call, so whether the same Retrofit comes back depends on
    // how that provider is bound, not on this class.
    return provideSBPSubscriptionApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideSBPSubscriptionApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideSBPSubscriptionApiFactory(module, retrofitProvider);
  }

  public static SBPSubscriptionApi provideSBPSubscriptionApi(RetrofitModule instance,
      Retrofit retrofit) {
    // The module method is spelled provideSbpSubscriptionApi, in different case from this static
    // method. A null result throws instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSbpSubscriptionApi(retrofit));
  }
}
