/*
 * Exposes a LinearLayout as the root of a rate confirmation dialog layout through ViewBinding;
 * getRoot returns whatever the rootView field holds.
 */
package com.norroria.welreza.client.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogRateConfirmBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
