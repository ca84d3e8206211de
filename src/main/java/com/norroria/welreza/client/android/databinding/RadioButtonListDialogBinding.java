/*
 * Implements ViewBinding, returning the NestedScrollView kept in the private rootView field from
 * getRoot with its concrete type.
 */
package com.norroria.welreza.client.android.databinding;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class RadioButtonListDialogBinding implements ViewBinding {
  private NestedScrollView rootView;

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }
}
