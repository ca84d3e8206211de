/*
 * Supplies a DeviceAttestationService by passing an Android Context to the module's
 * provideDeviceAttestationService. get() fetches the Context from its provider on each call, and
 * the static method delegates to the module and rejects a null result.
 */
package com.norroria.welreza.client.android.di.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.safety.DeviceAttestationService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceTypesModule_ProvideDeviceAttestationService$presentation_flavorProdHmsReleaseFactory implements Factory<DeviceAttestationService> {
  private final ServiceTypesModule module;

  private final Provider<Context> contextProvider;

  public ServiceTypesModule_ProvideDeviceAttestationService$presentation_flavorProdHmsReleaseFactory(
      ServiceTypesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceAttestationService get() {
    // The Context is looked up lazily, so the instance the module receives is whatever the
    // provider binds at the moment of the call.
    return provideDeviceAttestationService(module, contextProvider.get());
  }

  public static ServiceTypesModule_ProvideDeviceAttestationService$presentation_flavorProdHmsReleaseFactory create(
      ServiceTypesModule module, Provider<Context> contextProvider) {
    return new ServiceTypesModule_ProvideDeviceAttestationService$presentation_flavorProdHmsReleaseFactory(module, contextProvider);
  }

  public static DeviceAttestationService provideDeviceAttestationService(ServiceTypesModule instance,
      Context context) {
    // No service is cached here; each call asks the module for one. If it returns null,
    // checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceAttestationService(context));
  }
}
