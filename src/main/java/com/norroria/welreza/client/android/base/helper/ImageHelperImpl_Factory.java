/*
 * Dagger factory for ImageHelperImpl: each get() takes a Context from the stored provider and
 * calls the package-private constructor, reachable because both classes share a package.
 */
package com.norroria.welreza.client.android.base.helper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageHelperImpl_Factory implements Factory<ImageHelperImpl> {
  private final Provider<Context> contextProvider;

  public ImageHelperImpl_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageHelperImpl get() {
    return new ImageHelperImpl(contextProvider.get());
  }

  public static Factory<ImageHelperImpl> create(Provider<Context> contextProvider) {
    return new ImageHelperImpl_Factory(contextProvider);
  }
}
