/*
 * Wraps a layout that consists only of its root view, so binding needs no child lookups and simply
 * keeps the given view for getRoot.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DividerTrackedItemDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private DividerTrackedItemDetailsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerTrackedItemDetailsBinding bind(@NonNull View rootView) {
    // Rejects a null view explicitly, because the @NonNull annotation alone does not stop null at
    // run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DividerTrackedItemDetailsBinding(rootView);
  }
}
