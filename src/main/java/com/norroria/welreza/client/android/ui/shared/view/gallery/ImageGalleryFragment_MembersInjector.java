/*
 * Lets an injector set the image loader and permission helper of an ImageGalleryFragment, with one
 * static setter per field; the setters are independent, so their order does not matter.
 */
package com.norroria.welreza.client.android.ui.shared.view.gallery;

import com.norroria.welreza.client.android.base.view.images.GlideImageLoader;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import ru.welreza.android.utils.PermissionUtils;

@QualifierMetadata
@DaggerGenerated
public final class ImageGalleryFragment_MembersInjector implements MembersInjector<ImageGalleryFragment> {
  @Override
  public void injectMembers(ImageGalleryFragment instance) {
  }

  /**
   * Both setters assign fields directly, so those fields must stay non-private and visible in this
   * package.
   */
  public static void injectImageLoader(ImageGalleryFragment instance,
      GlideImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectPermissionUtils(ImageGalleryFragment instance,
      PermissionUtils permissionUtils) {
    instance.permissionUtils = permissionUtils;
  }
}
