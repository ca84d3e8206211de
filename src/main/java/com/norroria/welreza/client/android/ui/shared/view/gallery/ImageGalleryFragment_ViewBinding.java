/*
 * Binds the gallery fragment's ViewPager from R.id.image_pager and clears it on unbind. A second
 * unbind throws IllegalStateException.
 */
package com.norroria.welreza.client.android.ui.shared.view.gallery;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;

public final class ImageGalleryFragment_ViewBinding implements Unbinder {
  private ImageGalleryFragment target;

  public ImageGalleryFragment_ViewBinding(ImageGalleryFragment target, View source) {
    this.target = target;

    // A missing or wrongly typed view makes this constructor throw.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.image_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ImageGalleryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
