/*
 * Exposes a LinearLayout root through the ViewBinding contract; getRoot returns the stored
 * rootView field directly.
 */
package com.norroria.welreza.client.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogAttachImageBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
