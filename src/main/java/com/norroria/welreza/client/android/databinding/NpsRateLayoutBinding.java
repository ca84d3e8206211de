/*
 * Implements ViewBinding, and getRoot hands back the LinearLayout held in the private rootView
 * field unchanged.
 */
package com.norroria.welreza.client.android.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class NpsRateLayoutBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
