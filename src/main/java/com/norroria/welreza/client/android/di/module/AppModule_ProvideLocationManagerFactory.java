/*
 * Obtains a LocationManager by passing a Context from the provider to
 * AppModule.provideLocationManager on every get. Null results are rejected, and no value is kept
 * between calls.
 */
package com.norroria.welreza.client.android.di.module;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLocationManagerFactory implements Factory<LocationManager> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public AppModule_ProvideLocationManagerFactory(AppModule module, Provider<Context> contextProvider) {
    // These checks run only with assertions enabled. Otherwise a null module or provider fails at
    // the first get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationManager get() {
    // The provider is consulted on each call. A null manager from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLocationManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationManager> create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideLocationManagerFactory(module, contextProvider);
  }
}
