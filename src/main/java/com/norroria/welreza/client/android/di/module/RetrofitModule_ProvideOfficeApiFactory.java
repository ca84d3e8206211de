/*
 * Provides an OfficesApi. get() resolves Retrofit through the provider and delegates to
 * provideOfficeApi. That method calls the module's provideOfficesApi and checks the result for
 * null.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import ru.welreza.android.domain.provider.api.OfficesApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetrofitModule_ProvideOfficeApiFactory implements Factory<OfficesApi> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideOfficeApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OfficesApi get() {
    // Each call fetches a Retrofit and builds through the module again. Nothing is cached in this
    // class.
    return provideOfficeApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideOfficeApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideOfficeApiFactory(module, retrofitProvider);
  }

  /**
   * Named provideOfficeApi but forwards to the module's provideOfficesApi. Renaming one of them
   * does not rename the other.
   */
  public static OfficesApi provideOfficeApi(RetrofitModule instance, Retrofit retrofit) {
    // Throws NullPointerException rather than returning null.
    return Preconditions.checkNotNullFromProvides(instance.provideOfficesApi(retrofit));
  }
}
