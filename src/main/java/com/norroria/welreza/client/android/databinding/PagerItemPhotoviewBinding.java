/*
 * Implements ViewBinding; getRoot returns the FrameLayout stored in the private rootView field,
 * keeping its concrete type.
 */
package com.norroria.welreza.client.android.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class PagerItemPhotoviewBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
