/*
 * Binds a list item that is a single ProgressBar, exposed both as the root and as divider. bind
 * throws NullPointerException with message rootView for a null root, then casts it; a
 * non-ProgressBar root fails the cast with ClassCastException.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListItemPickingStatusStepDividerBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar divider;

  private ListItemPickingStatusStepDividerBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPickingStatusStepDividerBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ProgressBar divider = (ProgressBar) rootView;

    return new ListItemPickingStatusStepDividerBinding((ProgressBar) rootView, divider);
  }
}
