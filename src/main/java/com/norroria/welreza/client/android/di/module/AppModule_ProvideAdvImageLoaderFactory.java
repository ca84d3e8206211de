/*
 * Supplies an ImageLoader on demand: get() fetches a Context and a MobileApiAdvImageDownloader
 * from their providers and hands both to AppModule.provideAdvImageLoader, returning its result.
 */
package com.norroria.welreza.client.android.di.module;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.welreza.android.data.http.MobileApiAdvImageDownloader;

public final class AppModule_ProvideAdvImageLoaderFactory implements Factory<ImageLoader> {
  private final AppModule module;
  private final Provider<Context> contextProvider;
  private final Provider<MobileApiAdvImageDownloader> downloaderProvider;

  public AppModule_ProvideAdvImageLoaderFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<MobileApiAdvImageDownloader> downloaderProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // stored and shows up as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert downloaderProvider != null;
    this.downloaderProvider = downloaderProvider;
  }

  @Override
  public ImageLoader get() {  
    // Nothing is cached here, so each call goes through the module again; a null from the module
    // throws with the message below instead of reaching the injection site.
    return Preconditions.checkNotNull(
        module.provideAdvImageLoader(contextProvider.get(), downloaderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageLoader> create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<MobileApiAdvImageDownloader> downloaderProvider) {  
    return new AppModule_ProvideAdvImageLoaderFactory(module, contextProvider, downloaderProvider);
  }
}
