/*
 * Builds message list adapters for the dependency graph. Each call to get() asks the stored
 * provider for an image loader and passes it to newInstance, so every call yields a new adapter,
 * while newInstance also lets a caller build one directly from a loader it already holds.
 */
package com.norroria.welreza.client.android.ui.chat;

import com.norroria.welreza.client.android.base.view.images.GlideImageLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessageListAdapter_Factory implements Factory<MessageListAdapter> {
  private Provider<GlideImageLoader> imageLoaderProvider;

  public MessageListAdapter_Factory(Provider<GlideImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MessageListAdapter newInstance(GlideImageLoader imageLoader) {
    return new MessageListAdapter(imageLoader);
  }

  @Override
  public MessageListAdapter get() {
    return newInstance((GlideImageLoader) imageLoaderProvider.get());
  }
}
