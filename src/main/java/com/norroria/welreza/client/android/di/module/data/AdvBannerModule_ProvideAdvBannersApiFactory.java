/*
 * Dagger factory that builds an AdvBannerApi by handing the Retrofit instance from its provider to
 * the module's provideAdvBannerApi. Each get() call pulls Retrofit from the provider and calls the
 * module method again, because the factory keeps only the module and the provider, not the API it
 * produced.
 */
package com.norroria.welreza.client.android.di.module.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import ru.welreza.android.data.provider.api.AdvBannerApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdvBannerModule_ProvideAdvBannersApiFactory implements Factory<AdvBannerApi> {
  private final AdvBannerModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AdvBannerModule_ProvideAdvBannersApiFactory(AdvBannerModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AdvBannerApi get() {
    // Retrofit is resolved only when an API is requested, not when the factory is created.
    return provideAdvBannersApi(module, retrofitProvider.get());
  }

  public static AdvBannerModule_ProvideAdvBannersApiFactory create(AdvBannerModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AdvBannerModule_ProvideAdvBannersApiFactory(module, retrofitProvider);
  }

  public static AdvBannerApi provideAdvBannersApi(AdvBannerModule instance, Retrofit retrofit) {
    // Throws a NullPointerException if the module method returns null, so injection fails at once.
    return Preconditions.checkNotNullFromProvides(instance.provideAdvBannerApi(retrofit));
  }
}
