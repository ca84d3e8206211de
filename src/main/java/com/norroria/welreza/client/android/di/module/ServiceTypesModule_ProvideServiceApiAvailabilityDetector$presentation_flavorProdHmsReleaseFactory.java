/*
 * Supplies a ServiceApiAvailabilityDetector by giving the module's
 * provideServiceApiAvailabilityDetector an Android Context. get() resolves the Context provider on
 * each call and routes through the static method, which direct callers can also use with their own
 * Context.
 */
package com.norroria.welreza.client.android.di.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.access.ServiceApiAvailabilityDetector;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceTypesModule_ProvideServiceApiAvailabilityDetector$presentation_flavorProdHmsReleaseFactory implements Factory<ServiceApiAvailabilityDetector> {
  private final ServiceTypesModule module;

  private final Provider<Context> contextProvider;

  public ServiceTypesModule_ProvideServiceApiAvailabilityDetector$presentation_flavorProdHmsReleaseFactory(
      ServiceTypesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ServiceApiAvailabilityDetector get() {
    // Nothing is stored between calls, so each get() asks the Context provider and the module
    // again.
    return provideServiceApiAvailabilityDetector(module, contextProvider.get());
  }

  public static ServiceTypesModule_ProvideServiceApiAvailabilityDetector$presentation_flavorProdHmsReleaseFactory create(
      ServiceTypesModule module, Provider<Context> contextProvider) {
    return new ServiceTypesModule_ProvideServiceApiAvailabilityDetector$presentation_flavorProdHmsReleaseFactory(module, contextProvider);
  }

  public static ServiceApiAvailabilityDetector provideServiceApiAvailabilityDetector(
      ServiceTypesModule instance, Context context) {
    // The module decides which detector is returned for the given Context. A null result throws a
    // NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideServiceApiAvailabilityDetector(context));
  }
}
