/*
 * Binds a ConstraintLayout-rooted layout with two text views and a LinearLayout, keeping a typed
 * field for each. bind finds the three children by ID in order and either constructs the binding
 * or throws a NullPointerException naming the first missing ID.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class ListItemAddressHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addressNumberHint;

  /**
   * Typed as plain TextView, unlike its AppCompatTextView sibling, so only TextView methods are
   * available through this field.
   */
  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final LinearLayout firstLabelLayout;

  private ListItemAddressHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addressNumberHint, @NonNull TextView addressTitle,
      @NonNull LinearLayout firstLabelLayout) {
    this.rootView = rootView;
    this.addressNumberHint = addressNumberHint;
    this.addressTitle = addressTitle;
    this.firstLabelLayout = firstLabelLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAddressHeaderBinding bind(@NonNull View rootView) {
    // Carries the ID of the lookup in progress into the error path after the labelled block.
    int id;
    missingId: {
      id = R.id.addressNumberHint;
      AppCompatTextView addressNumberHint = ViewBindings.findChildViewById(rootView, id);
      if (addressNumberHint == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.firstLabelLayout;
      LinearLayout firstLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLabelLayout == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null; the cast requires a
      // ConstraintLayout root.
      return new ListItemAddressHeaderBinding((ConstraintLayout) rootView, addressNumberHint,
          addressTitle, firstLabelLayout);
    }
    // Resolved through the root's Resources so the message carries the ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
