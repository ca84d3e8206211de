/*
 * Obtains a ClipboardManager by handing a Context from the provider to
 * AppModule.provideClipboardManager on each get. Null results are rejected, and nothing is stored
 * between calls, so sharing depends on the module.
 */
package com.norroria.welreza.client.android.di.module;

import android.content.ClipboardManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideClipboardManagerFactory implements Factory<ClipboardManager> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public AppModule_ProvideClipboardManagerFactory(AppModule module, Provider<Context> contextProvider) {
    // These asserts apply only when assertions are enabled. A null module or provider otherwise
    // fails at the first get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ClipboardManager get() {
    // The Context comes from the provider at call time, not at construction. A null manager from
    // the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideClipboardManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClipboardManager> create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideClipboardManagerFactory(module, contextProvider);
  }
}
