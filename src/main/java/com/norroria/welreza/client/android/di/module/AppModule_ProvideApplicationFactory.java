/*
 * Exposes AppModule.provideApplication as a Factory of Application. Each get calls the module
 * again, so whether the same object comes back depends on the module alone.
 */
package com.norroria.welreza.client.android.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationFactory implements Factory<Application> {
  private final AppModule module;

  public AppModule_ProvideApplicationFactory(AppModule module) {
    // This check runs only with assertions enabled. A null module otherwise fails at the first
    // get.
    assert module != null;
    this.module = module;
  }

  @Override
  public Application get() {
    // A null result turns into a NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Application> create(AppModule module) {
    return new AppModule_ProvideApplicationFactory(module);
  }
}
