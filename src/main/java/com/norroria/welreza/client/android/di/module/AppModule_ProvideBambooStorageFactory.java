/*
 * Supplies a BambooStorage by reading a Context from its provider and passing it to
 * AppModule.provideBambooStorage each time get() is called.
 */
package com.norroria.welreza.client.android.di.module;

import android.content.Context;

import com.pushtorefresh.bamboostorage.BambooStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBambooStorageFactory implements Factory<BambooStorage> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public AppModule_ProvideBambooStorageFactory(
      AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public BambooStorage get() {  
    // The Context is fetched per call, not in the constructor, so creating this factory never
    // requires a Context yet; nothing is stored here, so whether the storage is reused depends on
    // what the module returns.
    return Preconditions.checkNotNull(
        module.provideBambooStorage(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BambooStorage> create(
      AppModule module, Provider<Context> contextProvider) {  
    return new AppModule_ProvideBambooStorageFactory(module, contextProvider);
  }
}
