/*
 * Exposes a LinearLayout through the ViewBinding contract; getRoot returns the rootView field as
 * it stands.
 */
package com.norroria.welreza.client.android.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityWebViewBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
