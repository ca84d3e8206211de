/*
 * Supplies the image loader field of an ImageFragment for Dagger: each injectMembers call takes
 * one value from the stored provider and assigns it to mImageLoader, which the fragment uses to
 * display its image.
 */
package com.norroria.welreza.client.android.ui.chat.gallery;

import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageFragment_MembersInjector implements MembersInjector<ImageFragment> {
  private final Provider<ImageLoader> mImageLoaderProvider;

  public ImageFragment_MembersInjector(Provider<ImageLoader> mImageLoaderProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails at the first
    // injection.
    assert mImageLoaderProvider != null;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  public static MembersInjector<ImageFragment> create(Provider<ImageLoader> mImageLoaderProvider) {
    return new ImageFragment_MembersInjector(mImageLoaderProvider);
  }

  @Override
  public void injectMembers(ImageFragment instance) {
    // A null target is refused before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mImageLoader = mImageLoaderProvider.get();
  }

  /**
   * Static single-field variant with no null check on the instance.
   */
  public static void injectMImageLoader(ImageFragment instance, Provider<ImageLoader> mImageLoaderProvider) {
    instance.mImageLoader = mImageLoaderProvider.get();
  }
}
