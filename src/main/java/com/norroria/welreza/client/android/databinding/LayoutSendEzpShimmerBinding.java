/*
 * Exposes a FrameLayout root through ViewBinding's getRoot, reading it from a private non-final
 * field.
 */
package com.norroria.welreza.client.android.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutSendEzpShimmerBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
