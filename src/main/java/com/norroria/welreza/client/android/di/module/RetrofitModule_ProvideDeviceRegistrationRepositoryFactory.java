/*
 * Hands out DeviceRegistrationRepository instances that the module builds from a Retrofit.
 * Construction only stores the module and the provider. get() resolves Retrofit, calls the module,
 * and passes the result through Dagger's null check.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import ru.welreza.android.repository.DeviceRegistrationRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetrofitModule_ProvideDeviceRegistrationRepositoryFactory implements Factory<DeviceRegistrationRepository> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideDeviceRegistrationRepositoryFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeviceRegistrationRepository get() {
    // retrofitProvider.get() is evaluated before the module call, so any failure creating Retrofit
    // shows up here rather than inside the repository.
    return provideDeviceRegistrationRepository(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideDeviceRegistrationRepositoryFactory create(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideDeviceRegistrationRepositoryFactory(module, retrofitProvider);
  }

  public static DeviceRegistrationRepository provideDeviceRegistrationRepository(
      RetrofitModule instance, Retrofit retrofit) {
    // A null return from provideDeviceRegistrationRepository ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceRegistrationRepository(retrofit));
  }
}
