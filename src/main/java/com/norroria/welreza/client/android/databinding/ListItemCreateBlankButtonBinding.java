/*
 * Binds list_item_create_blank_button, whose LinearLayout root holds a single ExtendedButtonView.
 * inflate builds the layout and passes the root to bind. bind finds the button by id and throws
 * NullPointerException naming R.id.createBlankButton when it is absent.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.ExtendedButtonView;

public final class ListItemCreateBlankButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExtendedButtonView createBlankButton;

  private ListItemCreateBlankButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ExtendedButtonView createBlankButton) {
    this.rootView = rootView;
    this.createBlankButton = createBlankButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCreateBlankButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached. The root is added only when
    // attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_create_blank_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCreateBlankButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.createBlankButton;
      ExtendedButtonView createBlankButton = ViewBindings.findChildViewById(rootView, id);
      if (createBlankButton == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after the button is found. A root of the wrong type
      // therefore fails here with ClassCastException rather than with the missing-view message.
      return new ListItemCreateBlankButtonBinding((LinearLayout) rootView, createBlankButton);
    }
    // Only one lookup exists, so id is always R.id.createBlankButton when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
