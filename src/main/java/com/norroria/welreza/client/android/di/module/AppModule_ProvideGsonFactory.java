/*
 * Exposes AppModule.provideGson as a Factory of Gson. Each get calls the module again and rejects
 * null, so whether one Gson is reused depends on the module.
 */
package com.norroria.welreza.client.android.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideGsonFactory implements Factory<Gson> {
  private final AppModule module;

  public AppModule_ProvideGsonFactory(AppModule module) {
    // The assert runs only with assertions enabled. Otherwise a null module fails on the first
    // get.
    assert module != null;
    this.module = module;
  }

  @Override
  public Gson get() {
    // A null Gson becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(AppModule module) {
    return new AppModule_ProvideGsonFactory(module);
  }
}
