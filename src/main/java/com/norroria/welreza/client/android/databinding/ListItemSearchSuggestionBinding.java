/*
 * Binds an already inflated suggestion row. bind takes the root LinearLayout and looks up the
 * divider and two TypefaceTextView children by id. It then builds a holder with final fields whose
 * container is the root itself. The lookups run in a fixed order, and the first one that fails
 * decides which resource name appears in the exception.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

public final class ListItemSearchSuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final TypefaceTextView textView;

  @NonNull
  public final TypefaceTextView secondaryTextView;

  private ListItemSearchSuggestionBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout container, @NonNull View divider,
      @NonNull TypefaceTextView textView, @NonNull TypefaceTextView secondaryTextView) {
    this.root = root;
    this.container = container;
    this.divider = divider;
    this.textView = textView;
    this.secondaryTextView = secondaryTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemSearchSuggestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // The root doubles as container, so this cast needs no lookup. A root that is not a
      // LinearLayout fails here with ClassCastException before any child is searched.
      LinearLayout container = (LinearLayout) rootView;
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.text;
      TypefaceTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so after a break it holds exactly the id that was
      // not found. For example, if divider and text exist but text1 does not, the message names
      // text1.
      id = R.id.text1;
      TypefaceTextView secondaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTextView == null) {
        break missingId;
      }

      return new ListItemSearchSuggestionBinding((LinearLayout) rootView, container, divider,
          textView, secondaryTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
