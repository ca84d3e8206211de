/*
 * Exposes a LinearLayout root through the ViewBinding getRoot method, reading it from a private
 * non-final field.
 */
package com.norroria.welreza.client.android.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutPreferenceSilentModeBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
