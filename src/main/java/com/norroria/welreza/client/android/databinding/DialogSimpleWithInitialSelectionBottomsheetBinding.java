/*
 * Binds the dialog_simple_with_initial_selection_bottomsheet layout, whose root LinearLayout also
 * serves as the container field. inflate builds the tree, and bind then looks up the list and the
 * title before constructing the holder. A missing child ends binding with a NullPointerException
 * that names the resource.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class DialogSimpleWithInitialSelectionBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerItems;

  @NonNull
  public final AppCompatTextView title;

  private DialogSimpleWithInitialSelectionBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RecyclerView recyclerItems,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerItems = recyclerItems;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleWithInitialSelectionBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleWithInitialSelectionBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so the returned view is always the layout's
    // root; attaching happens below only on request.
    View root = inflater.inflate(R.layout.dialog_simple_with_initial_selection_bottomsheet, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleWithInitialSelectionBottomsheetBinding bind(@NonNull View rootView) {
    // Taken before the lookup block, so a root of the wrong type fails with ClassCastException
    // before any child is searched; container and getRoot share this object.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    // id is reassigned before each search, so on a break it still holds the ID that was not found.
    missingId: {
      id = R.id.recyclerItems;
      RecyclerView recyclerItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItems == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogSimpleWithInitialSelectionBottomsheetBinding((LinearLayout) rootView,
          container, recyclerItems, title);
    }
    // Reports the first missing ID, for example title when recyclerItems was found but title was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
