/*
 * Binds the history row shown for an arrived parcel: a LinearLayout root holding an arrow
 * container, a content column, an image, title and subtitle texts, and dotted dividers above and
 * below. inflate creates R.layout.list_item_tracking_history_for_arrived_parcel, optionally
 * attaches it, then passes it to bind. bind finds each of the seven children by ID and fails on
 * the first absent one. Callers use the public final fields directly, and these never change after
 * construction.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.RoundDottedDivider;

public final class ListItemTrackingHistoryForArrivedParcelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout arrowView;

  @NonNull
  public final RoundDottedDivider bottomLineDivider;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final RoundDottedDivider topLineDivider;

  /**
   * Stores references only. All checking happens in bind, the only caller of this private
   * constructor.
   */
  private ListItemTrackingHistoryForArrivedParcelBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout arrowView, @NonNull RoundDottedDivider bottomLineDivider,
      @NonNull LinearLayout contentLayout, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView subtitleView, @NonNull AppCompatTextView titleView,
      @NonNull RoundDottedDivider topLineDivider) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.bottomLineDivider = bottomLineDivider;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.topLineDivider = topLineDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTrackingHistoryForArrivedParcelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, while
    // the flag below decides whether to attach.
    View root = inflater.inflate(R.layout.list_item_tracking_history_for_arrived_parcel, parent, false);
    // A true flag with a null parent throws NullPointerException on addView, so attaching needs a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTrackingHistoryForArrivedParcelBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id names the view that was not found.
    // For example, a layout lacking R.id.subtitle fails only after arrow, bottomLine, content and
    // imageView have all been found.
    missingId: {
      id = R.id.arrow;
      ConstraintLayout arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      RoundDottedDivider bottomLineDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineDivider == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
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

      id = R.id.topLine;
      RoundDottedDivider topLineDivider = ViewBindings.findChildViewById(rootView, id);
      if (topLineDivider == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root must be a LinearLayout, or the cast
      // throws.
      return new ListItemTrackingHistoryForArrivedParcelBinding((LinearLayout) rootView,
          arrowView, bottomLineDivider, contentLayout, imageView, subtitleView, titleView,
          topLineDivider);
    }
    // The resource name, not the raw int, goes into the message so the absent view can be
    // recognised from a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
