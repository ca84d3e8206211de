/*
 * Wraps an inflated view whose root is a CellView. bind only null-checks and casts the root, so
 * cell and getRoot return one object. There is no inflate, so callers inflate the layout
 * themselves and pass the root in.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.welreza.mobileapp.widget.CellView;

public final class ListItemCourierOrderBinding implements ViewBinding {
  @NonNull
  private final CellView rootView;

  @NonNull
  public final CellView cell;

  private ListItemCourierOrderBinding(@NonNull CellView rootView, @NonNull CellView cell) {
    this.rootView = rootView;
    this.cell = cell;
  }

  @Override
  @NonNull
  public CellView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCourierOrderBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with "rootView". A root of another class fails at
    // the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CellView cell = (CellView) rootView;

    return new ListItemCourierOrderBinding((CellView) rootView, cell);
  }
}
