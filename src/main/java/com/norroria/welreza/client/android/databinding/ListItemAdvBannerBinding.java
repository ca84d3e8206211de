/*
 * Binds a FrameLayout-rooted item with three children: an included block wrapped in its own
 * ViewAdvRobotBinding, a ShapeableImageView and a ShimmerLinearLayout. bind finds them by ID in
 * that order and builds the nested binding as soon as the included view is found. It then either
 * constructs the outer binding or throws a NullPointerException naming the first missing ID.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.shimmer.ShimmerLinearLayout;

public final class ListItemAdvBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the nested binding, not the included view itself.
   */
  @NonNull
  public final ViewAdvRobotBinding includeBannerError;

  @NonNull
  public final ShapeableImageView ivBannerImage;

  @NonNull
  public final ShimmerLinearLayout sllBannerItemShimmerContainer;

  private ListItemAdvBannerBinding(@NonNull FrameLayout rootView,
      @NonNull ViewAdvRobotBinding includeBannerError,
      @NonNull ShapeableImageView ivBannerImage,
      @NonNull ShimmerLinearLayout sllBannerItemShimmerContainer) {
    this.rootView = rootView;
    this.includeBannerError = includeBannerError;
    this.ivBannerImage = ivBannerImage;
    this.sllBannerItemShimmerContainer = sllBannerItemShimmerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAdvBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeBannerError;
      View includeBannerError = ViewBindings.findChildViewById(rootView, id);
      if (includeBannerError == null) {
        break missingId;
      }
      // Built before the remaining lookups, so if ivBannerImage or the shimmer container is then
      // absent, this nested binding is created and discarded before the throw.
      ViewAdvRobotBinding binding_includeBannerError = ViewAdvRobotBinding.bind(includeBannerError);

      id = R.id.ivBannerImage;
      ShapeableImageView ivBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerImage == null) {
        break missingId;
      }

      id = R.id.sllBannerItemShimmerContainer;
      ShimmerLinearLayout sllBannerItemShimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (sllBannerItemShimmerContainer == null) {
        break missingId;
      }

      // The cast requires the root view to be a FrameLayout.
      return new ListItemAdvBannerBinding((FrameLayout) rootView, binding_includeBannerError,
          ivBannerImage, sllBannerItemShimmerContainer);
    }
    // Reports the ID left in id by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
