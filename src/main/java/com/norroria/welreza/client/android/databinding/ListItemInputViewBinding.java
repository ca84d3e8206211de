/*
 * Binds an input list item whose root is a TextInputLayout containing a TextInputEditText. inflate
 * builds the layout from resources without attaching it, adds it to parent only when asked, then
 * hands it to bind; bind finds the edit field by id and throws with that id's resource name when
 * it is absent.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norroria.welreza.client.android.R;

public final class ListItemInputViewBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText editRpo;

  @NonNull
  public final TextInputLayout inputLayout;

  private ListItemInputViewBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText editRpo, @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.editRpo = editRpo;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root itself rather than parent, while parent
    // still supplies layout params; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.list_item_input_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemInputViewBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child is missing; id holds the one not found.
    int id;
    missingId: {
      id = R.id.editRpo;
      TextInputEditText editRpo = ViewBindings.findChildViewById(rootView, id);
      if (editRpo == null) {
        break missingId;
      }

      // inputLayout and the root are the same object, so both fields refer to one TextInputLayout.
      TextInputLayout inputLayout = (TextInputLayout) rootView;

      return new ListItemInputViewBinding((TextInputLayout) rootView, editRpo, inputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
