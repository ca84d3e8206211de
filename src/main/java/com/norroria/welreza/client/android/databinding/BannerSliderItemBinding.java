/*
 * Wraps the banner_slider_item layout, whose root is itself a ShapeableImageView. There are no
 * child lookups: bind only null-checks and casts the root, then stores it both as the root and as
 * image.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.norroria.welreza.client.android.R;

public final class BannerSliderItemBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView image;

  private BannerSliderItemBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params, then adds the view to parent
    // only on request; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.banner_slider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerSliderItemBinding bind(@NonNull View rootView) {
    // Fails fast on null even though the parameter is annotated @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // image and rootView refer to the same object; a root of another type throws
    // ClassCastException.
    ShapeableImageView view = (ShapeableImageView) rootView;

    return new BannerSliderItemBinding((ShapeableImageView) rootView, view);
  }
}
