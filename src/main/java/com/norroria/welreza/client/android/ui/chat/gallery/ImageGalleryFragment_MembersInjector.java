/*
 * Fills the three injectable fields of an ImageGalleryFragment (event bus, image loader, image
 * helper) from providers kept since construction. Each injectMembers call asks every provider for
 * a value and writes it straight into the fragment's fields, so those fields must be non-private
 * and visible from this package. The static inject methods set one field at a time from a provider
 * the caller passes in.
 */
package com.norroria.welreza.client.android.ui.chat.gallery;

import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import ru.welreza.android.domain.helper.ImageHelper;

public final class ImageGalleryFragment_MembersInjector
    implements MembersInjector<ImageGalleryFragment> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<ImageHelper> mImageHelperProvider;

  public ImageGalleryFragment_MembersInjector(
      Provider<EventBus> mEventBusProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<ImageHelper> mImageHelperProvider) {
    // Asserts run only when assertions are enabled; otherwise a null provider is stored and fails
    // later, when injectMembers calls get() on it.
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
    assert mImageLoaderProvider != null;
    this.mImageLoaderProvider = mImageLoaderProvider;
    assert mImageHelperProvider != null;
    this.mImageHelperProvider = mImageHelperProvider;
  }

  public static MembersInjector<ImageGalleryFragment> create(
      Provider<EventBus> mEventBusProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<ImageHelper> mImageHelperProvider) {
    return new ImageGalleryFragment_MembersInjector(
        mEventBusProvider, mImageLoaderProvider, mImageHelperProvider);
  }

  @Override
  public void injectMembers(ImageGalleryFragment instance) {
    // A null fragment fails at once with NullPointerException, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so injecting the same fragment twice may replace its
    // fields with new objects, depending on the providers' scopes.
    instance.mEventBus = mEventBusProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mImageHelper = mImageHelperProvider.get();
  }

  /**
   * These single-field helpers do no null check; a null instance throws NullPointerException on
   * the field write.
   */
  public static void injectMEventBus(
      ImageGalleryFragment instance, Provider<EventBus> mEventBusProvider) {
    instance.mEventBus = mEventBusProvider.get();
  }

  public static void injectMImageLoader(
      ImageGalleryFragment instance, Provider<ImageLoader> mImageLoaderProvider) {
    instance.mImageLoader = mImageLoaderProvider.get();
  }

  public static void injectMImageHelper(
      ImageGalleryFragment instance, Provider<ImageHelper> mImageHelperProvider) {
    instance.mImageHelper = mImageHelperProvider.get();
  }
}
