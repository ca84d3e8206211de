/*
 * Binds a FrameLayout root with one CellView child found through R.id.item_content. bind either
 * returns the binding or throws an exception naming that ID when the child is missing.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.CellView;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ListItemPostOfficeSearchSuggestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CellView itemContent;

  private ListItemPostOfficeSearchSuggestionBinding(@NonNull FrameLayout rootView,
      @NonNull CellView itemContent) {
    this.rootView = rootView;
    this.itemContent = itemContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Searches only below the root, so the root itself may not be the item_content view.
   */
  @NonNull
  public static ListItemPostOfficeSearchSuggestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This layout resolves item_content as a CellView. A view under that ID with another class
      // fails the assignment cast.
      id = R.id.item_content;
      CellView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException.
      return new ListItemPostOfficeSearchSuggestionBinding((FrameLayout) rootView, itemContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
