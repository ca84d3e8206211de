/*
 * Holds typed references to a LinearLayout root and six required child views. The static bind
 * method looks the children up by id under the given root, leaves the labeled block at the first
 * one that is absent and throws with that id's resource name. When all six are found it passes
 * them to the private constructor. The getRoot method and the public rootOf field both return the
 * view that was passed to bind.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.RPRatingBar;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

public final class LayoutDeliveredTrackedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TypefaceTextView deliveryPeriod;

  @NonNull
  public final AppCompatImageView detailsBtn;

  @NonNull
  public final RPRatingBar rating;

  @NonNull
  public final TypefaceTextView title;

  @NonNull
  public final TypefaceTextView titleSecondary;

  /**
   * This is the same object as rootView, because bind passes the root to both parameters; it is
   * public, while rootView is reachable only through getRoot.
   */
  @NonNull
  public final LinearLayout rootOf;

  private LayoutDeliveredTrackedItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull TypefaceTextView deliveryPeriod,
      @NonNull AppCompatImageView detailsBtn, @NonNull RPRatingBar rating,
      @NonNull TypefaceTextView title, @NonNull TypefaceTextView titleSecondary,
      @NonNull LinearLayout rootOf) {
    this.rootView = rootView;
    this.content = content;
    this.deliveryPeriod = deliveryPeriod;
    this.detailsBtn = detailsBtn;
    this.rating = rating;
    this.title = title;
    this.titleSecondary = titleSecondary;
    this.rootOf = rootOf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeliveredTrackedItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-view exception.
      LinearLayout rootOf = (LinearLayout) rootView;

      id = R.id.content;
      // The result type comes from the target variable, so a view with this id but another class
      // fails with ClassCastException at this assignment. Lookups run in field order, so when
      // several views are absent, the first one here is the one reported.
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delivery_period;
      TypefaceTextView deliveryPeriod = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPeriod == null) {
        break missingId;
      }

      id = R.id.details_btn;
      AppCompatImageView detailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailsBtn == null) {
        break missingId;
      }

      id = R.id.rating;
      RPRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.title;
      TypefaceTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_secondary;
      TypefaceTextView titleSecondary = ViewBindings.findChildViewById(rootView, id);
      if (titleSecondary == null) {
        break missingId;
      }

      return new LayoutDeliveredTrackedItemBinding((LinearLayout) rootView, content, deliveryPeriod,
          detailsBtn, rating, title, titleSecondary, rootOf);
    }
    // id still holds the last id assigned before the break, so the message names exactly the view
    // that was absent; getResourceName gives it in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
