/*
 * Supplies a CardsApi to the dependency graph. Each get() takes a Retrofit from the injected
 * provider and passes it to RetrofitModule.provideCardsApi. The result must be non-null or the
 * call fails.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import ru.welreza.android.data.provider.api.CardsApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetrofitModule_ProvideCardsApiFactory implements Factory<CardsApi> {
  private final RetrofitModule module;

  /**
   * Asked anew on every get(). This factory stores no CardsApi of its own, so each request repeats
   * both the Retrofit lookup and the module call.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideCardsApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CardsApi get() {
    return provideCardsApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideCardsApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideCardsApiFactory(module, retrofitProvider);
  }

  public static CardsApi provideCardsApi(RetrofitModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideCardsApi(retrofit));
  }
}
