/*
 * Implements ViewBinding for a LinearLayout root, which getRoot returns from the rootView field.
 */
package com.norroria.welreza.client.android.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ListItemCourierArrivalBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
