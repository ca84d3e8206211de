package com.norroria.welreza.client.android.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes a LinearLayout as the binding's root through the ViewBinding getRoot contract, and holds
 * nothing else.
 */
public final class ActivityE22DetailsBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
