/*
 * Supplies a PushProviderType value taken straight from the module's providePushProviderType. It
 * has no dependencies, so get() only forwards the module to the static method, which rejects null.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.entities.deviceregistration.PushProviderType;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceTypesModule_ProvidePushProviderType$presentation_flavorProdHmsReleaseFactory implements Factory<PushProviderType> {
  private final ServiceTypesModule module;

  public ServiceTypesModule_ProvidePushProviderType$presentation_flavorProdHmsReleaseFactory(
      ServiceTypesModule module) {
    this.module = module;
  }

  @Override
  public PushProviderType get() {
    // With no providers to resolve, the result depends entirely on what the module returns.
    return providePushProviderType(module);
  }

  public static ServiceTypesModule_ProvidePushProviderType$presentation_flavorProdHmsReleaseFactory create(
      ServiceTypesModule module) {
    return new ServiceTypesModule_ProvidePushProviderType$presentation_flavorProdHmsReleaseFactory(module);
  }

  public static PushProviderType providePushProviderType(ServiceTypesModule instance) {
    // A null value from the module throws a NullPointerException here, so code that injects
    // PushProviderType never sees null from this path.
    return Preconditions.checkNotNullFromProvides(instance.providePushProviderType());
  }
}
