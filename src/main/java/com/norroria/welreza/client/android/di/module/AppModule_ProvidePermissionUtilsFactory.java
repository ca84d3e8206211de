/*
 * Supplies PermissionUtils by taking a Context from its provider and passing it to
 * AppModule.providePermissionUtils on every get().
 */
package com.norroria.welreza.client.android.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.welreza.android.utils.PermissionUtils;

public final class AppModule_ProvidePermissionUtilsFactory implements Factory<PermissionUtils> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public AppModule_ProvidePermissionUtilsFactory(AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionUtils get() {
    // The Context is resolved per call and the result is not kept, so reuse of one PermissionUtils
    // depends on the module; a null result throws with the message below.
    return Preconditions.checkNotNull(
        module.providePermissionUtils(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionUtils> create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidePermissionUtilsFactory(module, contextProvider);
  }
}
