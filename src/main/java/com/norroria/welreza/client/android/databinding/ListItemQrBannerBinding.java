/*
 * Holds a FrameLayout as the row's root view and returns it through getRoot. No inflate or bind is
 * declared.
 */
package com.norroria.welreza.client.android.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListItemQrBannerBinding implements ViewBinding {
  @NonNull
  private FrameLayout root;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}
