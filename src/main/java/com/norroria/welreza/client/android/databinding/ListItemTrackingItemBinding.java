/*
 * Binds the main tracking list row, a ConstraintLayout holding status, title, price and
 * content-description texts, a status icon, a delete icon and layout helpers. inflate builds
 * R.layout.list_item_tracking_item and delegates to bind. bind looks up thirteen children by ID,
 * treats the root itself as the container, and throws, naming the first ID it cannot find. All
 * fields are final, so a binding describes one inflated row for its whole life.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class ListItemTrackingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView autoAddStatusView;

  /**
   * Guideline and Barrier are ConstraintLayout helpers that position other children without
   * drawing anything. They are still bound like views and must exist in the layout for bind to
   * succeed.
   */
  @NonNull
  public final Guideline bottomGuideline;

  /**
   * This is the same object as the root returned by getRoot. It is not looked up by ID, so it
   * never causes the missing-view error.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView deleteIcon;

  @NonNull
  public final AppCompatTextView deliveryPriceView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatTextView firstContentDescriptionView;

  @NonNull
  public final AppCompatTextView groupStatusView;

  @NonNull
  public final AppCompatTextView secondaryContentDescriptionView;

  @NonNull
  public final AppCompatTextView secondaryTitleView;

  @NonNull
  public final AppCompatImageView statusIconView;

  @NonNull
  public final AppCompatTextView statusMessageView;

  @NonNull
  public final Barrier subtitleBarrier;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * Stores references only. bind is the sole caller and has already checked every argument.
   */
  private ListItemTrackingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView autoAddStatusView, @NonNull Guideline bottomGuideline,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView deleteIcon,
      @NonNull AppCompatTextView deliveryPriceView, @NonNull Guideline endGuideline,
      @NonNull AppCompatTextView firstContentDescriptionView,
      @NonNull AppCompatTextView groupStatusView,
      @NonNull AppCompatTextView secondaryContentDescriptionView,
      @NonNull AppCompatTextView secondaryTitleView, @NonNull AppCompatImageView statusIconView,
      @NonNull AppCompatTextView statusMessageView, @NonNull Barrier subtitleBarrier,
      @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.autoAddStatusView = autoAddStatusView;
    this.bottomGuideline = bottomGuideline;
    this.container = container;
    this.deleteIcon = deleteIcon;
    this.deliveryPriceView = deliveryPriceView;
    this.endGuideline = endGuideline;
    this.firstContentDescriptionView = firstContentDescriptionView;
    this.groupStatusView = groupStatusView;
    this.secondaryContentDescriptionView = secondaryContentDescriptionView;
    this.secondaryTitleView = secondaryTitleView;
    this.statusIconView = statusIconView;
    this.statusMessageView = statusMessageView;
    this.subtitleBarrier = subtitleBarrier;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTrackingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so layout params can come from it. Attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.list_item_tracking_item, parent, false);
    // Passing attachToParent true needs a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTrackingItemBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, break leaves the block with id still set to that view's ID. The code
    // after the block turns it into the error message.
    missingId: {
      id = R.id.autoAddStatus;
      AppCompatTextView autoAddStatusView = ViewBindings.findChildViewById(rootView, id);
      if (autoAddStatusView == null) {
        break missingId;
      }

      id = R.id.bottomGuideLine;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      // The root is cast here, after only the first two lookups. A non-ConstraintLayout root whose
      // first two children were found throws ClassCastException rather than the missing-view
      // error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.delete;
      AppCompatImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.deliveryPrice;
      AppCompatTextView deliveryPriceView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceView == null) {
        break missingId;
      }

      id = R.id.endGuideLine;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.firstContentDescription;
      AppCompatTextView firstContentDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (firstContentDescriptionView == null) {
        break missingId;
      }

      id = R.id.groupStatus;
      AppCompatTextView groupStatusView = ViewBindings.findChildViewById(rootView, id);
      if (groupStatusView == null) {
        break missingId;
      }

      id = R.id.secondaryContentDescription;
      AppCompatTextView secondaryContentDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryContentDescriptionView == null) {
        break missingId;
      }

      id = R.id.secondaryTitle;
      AppCompatTextView secondaryTitleView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTitleView == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      AppCompatImageView statusIconView = ViewBindings.findChildViewById(rootView, id);
      if (statusIconView == null) {
        break missingId;
      }

      id = R.id.statusMessage;
      AppCompatTextView statusMessageView = ViewBindings.findChildViewById(rootView, id);
      if (statusMessageView == null) {
        break missingId;
      }

      id = R.id.subtitleBarrier;
      Barrier subtitleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (subtitleBarrier == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument. It is the same object already passed as
      // container.
      return new ListItemTrackingItemBinding((ConstraintLayout) rootView, autoAddStatusView,
          bottomGuideline, container, deleteIcon, deliveryPriceView, endGuideline,
          firstContentDescriptionView, groupStatusView, secondaryContentDescriptionView,
          secondaryTitleView, statusIconView, statusMessageView, subtitleBarrier, titleView);
    }
    // For example, if only R.id.statusIcon is absent, the nine lookups before it pass and the
    // message ends with id/statusIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
