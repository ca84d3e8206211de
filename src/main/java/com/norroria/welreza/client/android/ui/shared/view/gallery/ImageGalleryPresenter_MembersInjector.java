/*
 * Field injector for ImageGalleryPresenter with no setters of its own; the presenter's base fields
 * are set through BasePresenterImpl_MembersInjector instead.
 */
package com.norroria.welreza.client.android.ui.shared.view.gallery;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ImageGalleryPresenter_MembersInjector implements MembersInjector<ImageGalleryPresenter> {
  @Override
  public void injectMembers(ImageGalleryPresenter instance) {
  }
}
