/*
 * Creates a new PostCardImageCacheImpl from a Context provider on each get call. The Context is
 * used only in the constructor, to fetch its AssetManager.
 */
package ru.welreza.android.data.provider.cache;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostCardImageCacheImpl_Factory implements Factory<PostCardImageCacheImpl> {
  private final Provider<Context> contextProvider;

  public PostCardImageCacheImpl_Factory(Provider<Context> contextProvider) {
    // Checked only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PostCardImageCacheImpl get() {
    return new PostCardImageCacheImpl(contextProvider.get());
  }

  public static Factory<PostCardImageCacheImpl> create(Provider<Context> contextProvider) {
    return new PostCardImageCacheImpl_Factory(contextProvider);
  }
}
