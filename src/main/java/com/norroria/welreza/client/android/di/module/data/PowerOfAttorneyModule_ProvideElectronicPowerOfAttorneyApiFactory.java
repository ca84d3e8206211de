/*
 * Builds the electronic power of attorney API by handing a Retrofit instance, taken from its
 * provider, to the module's provideElectronicPowerOfAttorneyApi method.
 */
package com.norroria.welreza.client.android.di.module.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import ru.welreza.android.data.provider.api.ElectronicPowerOfAttorneyApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PowerOfAttorneyModule_ProvideElectronicPowerOfAttorneyApiFactory implements Factory<ElectronicPowerOfAttorneyApi> {
  private final PowerOfAttorneyModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PowerOfAttorneyModule_ProvideElectronicPowerOfAttorneyApiFactory(
      PowerOfAttorneyModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static PowerOfAttorneyModule_ProvideElectronicPowerOfAttorneyApiFactory create(
      PowerOfAttorneyModule module, Provider<Retrofit> retrofitProvider) {
    return new PowerOfAttorneyModule_ProvideElectronicPowerOfAttorneyApiFactory(module, retrofitProvider);
  }

  public static ElectronicPowerOfAttorneyApi provideElectronicPowerOfAttorneyApi(
      PowerOfAttorneyModule instance, Retrofit retrofit) {
    // Delegates to the module and throws NullPointerException if it returns null, so consumers
    // never receive a null API.
    return Preconditions.checkNotNullFromProvides(instance.provideElectronicPowerOfAttorneyApi(retrofit));
  }

  // The Retrofit provider is read and the module is called on every request; this factory does not
  // cache the resulting API object.
  @Override
  public ElectronicPowerOfAttorneyApi get() {
    return provideElectronicPowerOfAttorneyApi(module, retrofitProvider.get());
  }
}
