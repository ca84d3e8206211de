/*
 * Binds a shipment cell layout to typed fields for its badge, image, title and subtitle. inflate
 * creates the layout from a required parent context, and bind checks all four children in order.
 * bind builds the instance only if every child exists and throws with the first missing id's name
 * otherwise.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class ShipmentCellViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are final and non-null because bind constructs only after every lookup returned a view.
   */
  @NonNull
  public final AppCompatTextView discountBadge;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView titleView;

  private ShipmentCellViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView discountBadge, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView subtitleView, @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.discountBadge = discountBadge;
    this.imageView = imageView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No single-argument overload exists here, so callers always pass a parent, as when creating
   * cells inside a list container. Attaching is still optional.
   */
  @NonNull
  public static ShipmentCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the view is added to parent at most
    // once, by the explicit step below.
    View root = inflater.inflate(R.layout.shipment_cell_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipmentCellViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The remaining ids are generic names: image, subtitle and title. They resolve only within
      // this rootView, so the same ids in other layouts do not interfere.
      id = R.id.discountBadge;
      AppCompatTextView discountBadge = ViewBindings.findChildViewById(rootView, id);
      if (discountBadge == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ShipmentCellViewBinding((ConstraintLayout) rootView, discountBadge, imageView,
          subtitleView, titleView);
    }
    // Only the first absent view is reported. For example, if both image and title are missing,
    // the message names image, because it is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
