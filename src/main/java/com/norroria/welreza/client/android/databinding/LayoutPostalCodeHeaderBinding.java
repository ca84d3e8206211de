/*
 * Binds a postal code header whose root is a LinearLayout, with two nested LinearLayout groups and
 * four TypefaceTextView fields. bind looks up each child in field order and requires all six; the
 * first one not found ends the labelled block and is named in the thrown exception. The root has
 * no separate public field and is reached only through getRoot.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

public final class LayoutPostalCodeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final TypefaceTextView address;

  @NonNull
  public final TypefaceTextView copyBtn;

  @NonNull
  public final TypefaceTextView postalCode;

  @NonNull
  public final TypefaceTextView saveBtn;

  /**
   * Typed as LinearLayout in this layout, whereas the list item binding types the same R.id.title
   * as a TypefaceTextView; the field type follows each layout, not the id.
   */
  @NonNull
  public final LinearLayout title;

  private LayoutPostalCodeHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actions, @NonNull TypefaceTextView address,
      @NonNull TypefaceTextView copyBtn, @NonNull TypefaceTextView postalCode,
      @NonNull TypefaceTextView saveBtn, @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.actions = actions;
    this.address = address;
    this.copyBtn = copyBtn;
    this.postalCode = postalCode;
    this.saveBtn = saveBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostalCodeHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actions;
      LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.address;
      TypefaceTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // The copy and save actions are TypefaceTextView instances here, so any view of another
      // class at these ids fails the cast instead of binding.
      id = R.id.copy_btn;
      TypefaceTextView copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.postal_code;
      TypefaceTextView postalCode = ViewBindings.findChildViewById(rootView, id);
      if (postalCode == null) {
        break missingId;
      }

      id = R.id.save_btn;
      TypefaceTextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast of the root to LinearLayout happens
      // last.
      return new LayoutPostalCodeHeaderBinding((LinearLayout) rootView, actions, address, copyBtn,
          postalCode, saveBtn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
