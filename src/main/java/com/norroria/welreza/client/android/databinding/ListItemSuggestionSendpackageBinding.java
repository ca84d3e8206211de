/*
 * Binds an already inflated suggestion row rooted at a LinearLayoutCompat. bind finds the
 * AppCompatTextView with id suggestionItem, exposes it as suggestionText, and reuses the root as
 * container. There is no inflate, so the caller supplies the root. A missing text view raises a
 * NullPointerException naming suggestionItem.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class ListItemSuggestionSendpackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final AppCompatTextView suggestionText;

  @NonNull
  public final LinearLayoutCompat container;

  private ListItemSuggestionSendpackageBinding(@NonNull LinearLayoutCompat root,
      @NonNull AppCompatTextView suggestionText, @NonNull LinearLayoutCompat container) {
    this.root = root;
    this.suggestionText = suggestionText;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static ListItemSuggestionSendpackageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.suggestionItem;
      AppCompatTextView suggestionText = ViewBindings.findChildViewById(rootView, id);
      if (suggestionText == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a missing suggestionItem is reported even when
      // the root has the wrong type.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      return new ListItemSuggestionSendpackageBinding((LinearLayoutCompat) rootView, suggestionText,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
