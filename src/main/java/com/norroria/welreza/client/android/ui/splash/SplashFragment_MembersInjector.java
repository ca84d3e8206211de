/*
 * Fills a splash fragment's image loader field and its two navigator fields from providers. The
 * constructor or create stores one provider per field. injectMembers then asks each provider for a
 * value on every call, so whether fragments share an object depends on the provider's scope. Each
 * static helper sets a single field from a provider that the caller passes in, without needing an
 * instance of this class.
 */
package com.norroria.welreza.client.android.ui.splash;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.norroria.welreza.client.android.ui.main.MainNavigator;
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<ExternalAppNavigator> mExternalAppNavigatorProvider;

  private final Provider<MainNavigator> mMainNavigatorProvider;

  public SplashFragment_MembersInjector(
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<ExternalAppNavigator> mExternalAppNavigatorProvider,
      Provider<MainNavigator> mMainNavigatorProvider) {
    assert mImageLoaderProvider != null;
    this.mImageLoaderProvider = mImageLoaderProvider;
    assert mExternalAppNavigatorProvider != null;
    this.mExternalAppNavigatorProvider = mExternalAppNavigatorProvider;
    assert mMainNavigatorProvider != null;
    this.mMainNavigatorProvider = mMainNavigatorProvider;
  }

  public static MembersInjector<SplashFragment> create(
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<ExternalAppNavigator> mExternalAppNavigatorProvider,
      Provider<MainNavigator> mMainNavigatorProvider) {
    return new SplashFragment_MembersInjector(
        mImageLoaderProvider, mExternalAppNavigatorProvider, mMainNavigatorProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    // Null is rejected before any field is touched, so a null fragment gets no fields set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order: image loader, external navigator, main navigator. If one
    // provider throws, the fields before it stay set and the ones after it keep their old values.
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mExternalAppNavigator = mExternalAppNavigatorProvider.get();
    instance.mMainNavigator = mMainNavigatorProvider.get();
  }

  /**
   * Sets only the image loader field. There is no null check on the instance, so a null fragment
   * fails on the field access with a plain NullPointerException.
   */
  public static void injectMImageLoader(
      SplashFragment instance, Provider<ImageLoader> mImageLoaderProvider) {
    instance.mImageLoader = mImageLoaderProvider.get();
  }

  public static void injectMExternalAppNavigator(
      SplashFragment instance, Provider<ExternalAppNavigator> mExternalAppNavigatorProvider) {
    instance.mExternalAppNavigator = mExternalAppNavigatorProvider.get();
  }

  public static void injectMMainNavigator(
      SplashFragment instance, Provider<MainNavigator> mMainNavigatorProvider) {
    instance.mMainNavigator = mMainNavigatorProvider.get();
  }
}
