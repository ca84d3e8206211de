/*
 * Implements ViewBinding for the tracking item-with-header row. getRoot returns the rootView field
 * as a LinearLayout, and no typed children are exposed.
 */
package com.norroria.welreza.client.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListItemTrackingItemWithHeaderBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
