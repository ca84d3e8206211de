/*
 * Hands Android Resources to the dependency graph: get calls AppModule.provideResources every
 * time, and Preconditions.checkNotNull turns a null result into a NullPointerException with the
 * message shown.
 */
package com.norroria.welreza.client.android.di.module;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideResourcesFactory implements Factory<Resources> {
  private final AppModule module;

  public AppModule_ProvideResourcesFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Resources get() {
    return Preconditions.checkNotNull(
        module.provideResources(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new factory on each call, and get keeps nothing, so every get asks the module again.
   */
  public static Factory<Resources> create(AppModule module) {
    return new AppModule_ProvideResourcesFactory(module);
  }
}
