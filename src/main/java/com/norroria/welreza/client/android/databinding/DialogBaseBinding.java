/*
 * Exposes a FrameLayout root through the ViewBinding contract, with getRoot returning the stored
 * field.
 */
package com.norroria.welreza.client.android.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogBaseBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
