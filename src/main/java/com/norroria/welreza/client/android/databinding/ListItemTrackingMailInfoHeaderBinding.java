/*
 * Implements ViewBinding for the mail info header. getRoot returns the rootView field as a
 * FrameLayout, and no typed children are bound.
 */
package com.norroria.welreza.client.android.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListItemTrackingMailInfoHeaderBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
