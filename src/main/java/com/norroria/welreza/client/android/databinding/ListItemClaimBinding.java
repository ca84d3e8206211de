/*
 * Binds list_item_claim, whose root is itself a CellMultiView, so multiCell and getRoot return one
 * and the same object. inflate builds the layout and hands the root to bind, which performs no
 * child lookups.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.CellMultiView;

public final class ListItemClaimBinding implements ViewBinding {
  @NonNull
  private final CellMultiView rootView;

  @NonNull
  public final CellMultiView multiCell;

  private ListItemClaimBinding(@NonNull CellMultiView rootView, @NonNull CellMultiView multiCell) {
    this.rootView = rootView;
    this.multiCell = multiCell;
  }

  @Override
  @NonNull
  public CellMultiView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_claim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemClaimBinding bind(@NonNull View rootView) {
    // A null root fails here with NullPointerException carrying "rootView". A root of another
    // class passes this check and then fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CellMultiView multiCell = (CellMultiView) rootView;

    return new ListItemClaimBinding((CellMultiView) rootView, multiCell);
  }
}
