/*
 * Exposes the shimmer placeholder row through ViewBinding. getRoot returns the rootView field as a
 * ConstraintLayout, and no child views are bound.
 */
package com.norroria.welreza.client.android.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ListItemTrackingItemShimmerBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
