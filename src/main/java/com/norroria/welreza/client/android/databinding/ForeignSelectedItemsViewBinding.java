/*
 * Binds a view that shows selected items, with texts for the count, the empty state, a description
 * and an error next to an icon. Only bind is provided, so the caller inflates the layout, or holds
 * the view, first. bind looks up the five children in order and constructs the holder only if all
 * are present. Otherwise it throws NullPointerException naming the first missing ID.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

/**
 * Offers no inflate method; instances exist only through bind on a view the caller supplies.
 */
public final class ForeignSelectedItemsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView description;

  /**
   * The layout holds separate text views for the empty state and the item count; choosing which
   * one is visible is left to the caller.
   */
  @NonNull
  public final AppCompatTextView emptyItemsTitle;

  @NonNull
  public final AppCompatTextView error;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView itemsCountTitle;

  private ForeignSelectedItemsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView description, @NonNull AppCompatTextView emptyItemsTitle,
      @NonNull AppCompatTextView error, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView itemsCountTitle) {
    this.rootView = rootView;
    this.description = description;
    this.emptyItemsTitle = emptyItemsTitle;
    this.error = error;
    this.icon = icon;
    this.itemsCountTitle = itemsCountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the root of this view's tree, since lookups search beneath it and it is cast
   * to ConstraintLayout.
   */
  @NonNull
  public static ForeignSelectedItemsViewBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is assigned to id before its search, so a break leaves id holding the failing
    // lookup's ID.
    missingId: {
      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.emptyItemsTitle;
      AppCompatTextView emptyItemsTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyItemsTitle == null) {
        break missingId;
      }

      id = R.id.error;
      AppCompatTextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.itemsCountTitle;
      AppCompatTextView itemsCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemsCountTitle == null) {
        break missingId;
      }

      // Reached only after all five children were found.
      return new ForeignSelectedItemsViewBinding((ConstraintLayout) rootView, description,
          emptyItemsTitle, error, icon, itemsCountTitle);
    }
    // Converts the missing view's numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
