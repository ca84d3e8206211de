/*
 * Exposes a ConstraintLayout root through the ViewBinding getRoot method, reading it from a
 * private non-final field.
 */
package com.norroria.welreza.client.android.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutPostOfficeListItemContentShimmerBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
