/*
 * Binds a row holding one text view. inflate creates list_item_text_about_app unattached, adds it
 * to parent only when attachToParent is true, and passes the root to bind. bind finds the
 * AppCompatTextView aboutAppText and casts the root to ConstraintLayout. It returns a holder with
 * final fields, or throws a NullPointerException with the missing resource name.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class ListItemTextAboutAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView aboutAppText;

  private ListItemTextAboutAppBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView aboutAppText) {
    this.root = root;
    this.aboutAppText = aboutAppText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemTextAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the view itself. That way bind receives the
    // row's own root, not the parent that inflating with attach true would return.
    View root = inflater.inflate(R.layout.list_item_text_about_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTextAboutAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.aboutAppText;
      AppCompatTextView aboutAppText = ViewBindings.findChildViewById(rootView, id);
      if (aboutAppText == null) {
        break missingId;
      }

      return new ListItemTextAboutAppBinding((ConstraintLayout) rootView, aboutAppText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
