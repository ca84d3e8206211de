/*
 * Assigns the GlideImageLoader that an ImageFragment uses, through a static setter that takes the
 * fragment and the loader.
 */
package com.norroria.welreza.client.android.ui.shared.view.gallery;

import com.norroria.welreza.client.android.base.view.images.GlideImageLoader;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ImageFragment_MembersInjector implements MembersInjector<ImageFragment> {
  @Override
  public void injectMembers(ImageFragment instance) {
  }

  /**
   * Writes the field directly, so imageLoader must stay non-private and reachable from this
   * package.
   */
  public static void injectImageLoader(ImageFragment instance, GlideImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
