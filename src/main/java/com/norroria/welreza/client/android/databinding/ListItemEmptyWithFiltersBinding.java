/*
 * Implements ViewBinding with a LinearLayout root, returning whatever view the rootView field
 * currently holds.
 */
package com.norroria.welreza.client.android.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ListItemEmptyWithFiltersBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
