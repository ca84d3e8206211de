/*
 * Produces the chat ImageLoader by taking a Context from the provider on every get and passing it
 * to AppModule.provideChatImageLoader. Nothing is cached here, so whether loaders are shared
 * depends on the module and on what the provider returns.
 */
package com.norroria.welreza.client.android.di.module;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideChatImageLoaderFactory implements Factory<ImageLoader> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public AppModule_ProvideChatImageLoaderFactory(AppModule module, Provider<Context> contextProvider) {
    // Both asserts run only when assertions are enabled. Otherwise a null argument surfaces at the
    // first get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageLoader get() {
    // The provider is asked for a Context before the module runs. A null loader from the module
    // ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideChatImageLoader(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageLoader> create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideChatImageLoaderFactory(module, contextProvider);
  }
}
