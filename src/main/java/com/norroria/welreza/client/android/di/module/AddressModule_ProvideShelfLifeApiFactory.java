/*
 * Builds an AddressApi from a Retrofit instance using AddressModule.createAddressApi. get() first
 * resolves the Retrofit provider and then hands the result to the static provideShelfLifeApi. Any
 * failure while producing Retrofit therefore surfaces before the module is called.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import ru.welreza.android.data.provider.api.AddressApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddressModule_ProvideShelfLifeApiFactory implements Factory<AddressApi> {
  private final AddressModule module;

  private final Provider<Retrofit> provider;

  public AddressModule_ProvideShelfLifeApiFactory(AddressModule module,
      Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AddressApi get() {
    return provideShelfLifeApi(module, provider.get());
  }

  public static AddressModule_ProvideShelfLifeApiFactory create(AddressModule module,
      Provider<Retrofit> provider) {
    return new AddressModule_ProvideShelfLifeApiFactory(module, provider);
  }

  /**
   * Static, so a component can pass in a Retrofit it has already resolved. A null AddressApi from
   * the module throws a NullPointerException here.
   */
  public static AddressApi provideShelfLifeApi(AddressModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.createAddressApi(retrofit));
  }
}
