/*
 * Binds a ConstraintLayout-rooted row: a divider, two text views and an AppCompatImageView under
 * the delete ID. bind finds each child by ID in declaration order. It returns a populated binding
 * when all four exist and otherwise throws a NullPointerException that names the first one absent.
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

public final class ListItemAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view type with this ID satisfies bind.
   */
  @NonNull
  public final View addressDivider;

  @NonNull
  public final AppCompatTextView addressHint;

  @NonNull
  public final AppCompatTextView addressItem;

  @NonNull
  public final AppCompatImageView delete;

  private ListItemAddressBinding(@NonNull ConstraintLayout rootView, @NonNull View addressDivider,
      @NonNull AppCompatTextView addressHint, @NonNull AppCompatTextView addressItem,
      @NonNull AppCompatImageView delete) {
    this.rootView = rootView;
    this.addressDivider = addressDivider;
    this.addressHint = addressHint;
    this.addressItem = addressItem;
    this.delete = delete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAddressBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw below reports the ID that failed, not the last one
    // declared.
    int id;
    missingId: {
      id = R.id.addressDivider;
      View addressDivider = ViewBindings.findChildViewById(rootView, id);
      if (addressDivider == null) {
        break missingId;
      }

      id = R.id.addressHint;
      AppCompatTextView addressHint = ViewBindings.findChildViewById(rootView, id);
      if (addressHint == null) {
        break missingId;
      }

      id = R.id.addressItem;
      AppCompatTextView addressItem = ViewBindings.findChildViewById(rootView, id);
      if (addressItem == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; any other root type throws
      // ClassCastException even after every child was found.
      return new ListItemAddressBinding((ConstraintLayout) rootView, addressDivider, addressHint,
          addressItem, delete);
    }
    // The name comes from the root's Resources, so the message shows a readable ID name rather
    // than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
