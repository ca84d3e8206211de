/*
 * Exposes AppModule.provideApplicationContext as a Factory of Context. create returns it typed as
 * the interface, and every get calls the module again and rejects a null result.
 */
package com.norroria.welreza.client.android.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideApplicationContextFactory(AppModule module) {
    // The assert runs only when assertions are enabled. Otherwise a null module fails with
    // NullPointerException on the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module) {
    return new AppModule_ProvideApplicationContextFactory(module);
  }
}
