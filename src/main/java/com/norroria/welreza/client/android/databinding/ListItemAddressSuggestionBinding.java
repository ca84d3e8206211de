/*
 * Binds a LinearLayout-rooted row holding a divider, a TypefaceTextView and an inner LinearLayout.
 * bind looks each one up by ID, and two of those IDs use underscore names that differ from the
 * camel-case field names. It either returns a full binding or throws, naming the first ID not
 * found.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

public final class ListItemAddressSuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TypefaceTextView itemAddressSuggestion;

  @NonNull
  public final LinearLayout itemContent;

  private ListItemAddressSuggestionBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TypefaceTextView itemAddressSuggestion, @NonNull LinearLayout itemContent) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemAddressSuggestion = itemAddressSuggestion;
    this.itemContent = itemContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAddressSuggestionBinding bind(@NonNull View rootView) {
    // Keeps the ID under lookup for the error message.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The resource ID is item_address_suggestion while the field is itemAddressSuggestion; a
      // rename in the layout must change this constant, not the field.
      id = R.id.item_address_suggestion;
      TypefaceTextView itemAddressSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (itemAddressSuggestion == null) {
        break missingId;
      }

      id = R.id.item_content;
      LinearLayout itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout, separate from the child
      // LinearLayout found above.
      return new ListItemAddressSuggestionBinding((LinearLayout) rootView, divider,
          itemAddressSuggestion, itemContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
