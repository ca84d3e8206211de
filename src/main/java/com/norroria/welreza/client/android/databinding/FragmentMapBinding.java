/*
 * Exposes a FrameLayout through getRoot, the one method ViewBinding requires, and declares no
 * inflate or bind.
 */
package com.norroria.welreza.client.android.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private FrameLayout root;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}
