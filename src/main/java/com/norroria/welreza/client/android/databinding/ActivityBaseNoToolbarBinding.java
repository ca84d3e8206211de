/*
 * Exposes a FrameLayout as the binding's root through the ViewBinding getRoot contract, and holds
 * nothing else.
 */
package com.norroria.welreza.client.android.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityBaseNoToolbarBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
