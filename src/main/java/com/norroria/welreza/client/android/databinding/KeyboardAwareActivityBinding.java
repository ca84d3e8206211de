/*
 * Wraps a LinearLayout as a view binding root: the public constructor stores the given layout and
 * getRoot returns it unchanged.
 */
package com.norroria.welreza.client.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class KeyboardAwareActivityBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  public KeyboardAwareActivityBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
