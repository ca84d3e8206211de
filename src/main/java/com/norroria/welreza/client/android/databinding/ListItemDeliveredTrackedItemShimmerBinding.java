/*
 * Implements ViewBinding with a ShimmerConstraintLayout as the root type, which getRoot returns
 * from the rootView field.
 */
package com.norroria.welreza.client.android.databinding;

import androidx.viewbinding.ViewBinding;

import com.norroria.welreza.client.android.ui.shared.shimmer.ShimmerConstraintLayout;

public final class ListItemDeliveredTrackedItemShimmerBinding implements ViewBinding {
  private ShimmerConstraintLayout rootView;

  @Override
  public ShimmerConstraintLayout getRoot() {
    return rootView;
  }
}
