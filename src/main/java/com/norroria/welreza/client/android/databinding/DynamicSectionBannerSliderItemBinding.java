/*
 * Binds one item of the dynamic_section_banner_slider_item layout: an image plus an error text and
 * a retry image. inflate builds the tree without attaching it during inflation, then passes it to
 * bind. bind requires all three children and throws NullPointerException naming the first one
 * absent.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.norroria.welreza.client.android.R;

public final class DynamicSectionBannerSliderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView bannerSlider;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final AppCompatImageView retryImage;

  private DynamicSectionBannerSliderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView bannerSlider, @NonNull TextView errorText,
      @NonNull AppCompatImageView retryImage) {
    this.rootView = rootView;
    this.bannerSlider = bannerSlider;
    this.errorText = errorText;
    this.retryImage = retryImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists here, so callers such as list adapters must pass a parent
   * and an attach flag.
   */
  @NonNull
  public static DynamicSectionBannerSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching later gives the item correct LayoutParams and still returns
    // the item's own root rather than the parent.
    View root = inflater.inflate(R.layout.dynamic_section_banner_slider_item, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicSectionBannerSliderItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null jumps past the constructor with id holding the
    // missing ID.
    missingId: {
      id = R.id.bannerSlider;
      ShapeableImageView bannerSlider = ViewBindings.findChildViewById(rootView, id);
      if (bannerSlider == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.retryImage;
      AppCompatImageView retryImage = ViewBindings.findChildViewById(rootView, id);
      if (retryImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new DynamicSectionBannerSliderItemBinding((ConstraintLayout) rootView, bannerSlider,
          errorText, retryImage);
    }
    // Produces a name such as the errorText entry when the image was found but the error text was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
