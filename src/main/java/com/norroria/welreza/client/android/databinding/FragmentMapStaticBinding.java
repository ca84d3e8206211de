/*
 * Keeps a FrameLayout field and returns it from getRoot to satisfy ViewBinding. No inflate or bind
 * is declared.
 */
package com.norroria.welreza.client.android.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentMapStaticBinding implements ViewBinding {
  @NonNull
  private FrameLayout root;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}
