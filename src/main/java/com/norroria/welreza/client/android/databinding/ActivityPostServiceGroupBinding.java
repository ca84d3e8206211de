/*
 * Exposes a LinearLayout as the root view through the ViewBinding contract, returning whatever the
 * rootView field holds.
 */
package com.norroria.welreza.client.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityPostServiceGroupBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
