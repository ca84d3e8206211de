/*
 * Binds a suggestion row with a LinearLayout root to its divider and two TypefaceTextView
 * messages. Only bind is offered, so the caller must supply an already inflated view. bind checks
 * the three children in a fixed order and throws on the first one that is absent; otherwise it
 * builds a holder whose layout and rootView fields point to the same root object.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

public final class ListItemAutofillSuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final View divider;

  @NonNull
  public final TypefaceTextView primaryMessage;

  @NonNull
  public final TypefaceTextView secondaryMessage;

  private ListItemAutofillSuggestionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull View divider,
      @NonNull TypefaceTextView primaryMessage, @NonNull TypefaceTextView secondaryMessage) {
    this.rootView = rootView;
    this.layout = layout;
    this.divider = divider;
    this.primaryMessage = primaryMessage;
    this.secondaryMessage = secondaryMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAutofillSuggestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root doubles as the layout field, so it is cast without a lookup. A root that is not a
      // LinearLayout fails here with ClassCastException before any child is searched.
      LinearLayout layout = (LinearLayout) rootView;

      // Children are searched in the order divider, primary_message, secondary_message. If both
      // messages were absent, the exception would name primary_message only.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.primary_message;
      TypefaceTextView primaryMessage = ViewBindings.findChildViewById(rootView, id);
      if (primaryMessage == null) {
        break missingId;
      }

      id = R.id.secondary_message;
      TypefaceTextView secondaryMessage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryMessage == null) {
        break missingId;
      }

      return new ListItemAutofillSuggestionBinding((LinearLayout) rootView, layout, divider,
          primaryMessage, secondaryMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
