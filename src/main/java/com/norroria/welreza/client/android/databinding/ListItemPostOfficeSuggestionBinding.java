/*
 * Binds a FrameLayout root that holds a divider, two images, a ConstraintLayout and two text
 * views. bind resolves the six children in field order and stops at the first null. It then throws
 * an exception that names that ID. Otherwise it returns the binding, with every field set.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

/**
 * No inflate method exists here, so callers supply a root they have already inflated.
 */
public final class ListItemPostOfficeSuggestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Looked up with R.id.imageView3, so the field name does not follow from the ID.
   */
  @NonNull
  public final ImageView image;

  /**
   * The item_content ID is expected here as a ConstraintLayout, so a layout whose item_content has
   * another class fails this bind.
   */
  @NonNull
  public final ConstraintLayout itemContent;

  @NonNull
  public final TypefaceTextView address;

  @NonNull
  public final TypefaceTextView title;

  /**
   * Looked up with R.id.ivCurrentLoading, with the iv prefix dropped and the word order changed in
   * the field name.
   */
  @NonNull
  public final ImageView currentLoadingImage;

  private ListItemPostOfficeSuggestionBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull ImageView image, @NonNull ConstraintLayout itemContent,
      @NonNull TypefaceTextView address, @NonNull TypefaceTextView title,
      @NonNull ImageView currentLoadingImage) {
    this.rootView = rootView;
    this.divider = divider;
    this.image = image;
    this.itemContent = itemContent;
    this.address = address;
    this.title = title;
    this.currentLoadingImage = currentLoadingImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The order of the lookups decides which ID is reported. For example, if both the divider and
   * the title are missing, divider is named.
   */
  @NonNull
  public static ListItemPostOfficeSuggestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.item_content;
      ConstraintLayout itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      // address and title come from IDs with the item_po_suggestion_ prefix.
      id = R.id.item_po_suggestion_address;
      TypefaceTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.item_po_suggestion_title;
      TypefaceTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.ivCurrentLoading;
      ImageView currentLoadingImage = ViewBindings.findChildViewById(rootView, id);
      if (currentLoadingImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ListItemPostOfficeSuggestionBinding((FrameLayout) rootView, divider, image,
          itemContent, address, title, currentLoadingImage);
    }
    // id holds the ID of the failed lookup, whose resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
