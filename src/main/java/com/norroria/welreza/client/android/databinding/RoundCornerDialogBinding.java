/*
 * Implements ViewBinding; getRoot returns the FrameLayout held in the private rootView field as
 * is.
 */
package com.norroria.welreza.client.android.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class RoundCornerDialogBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
