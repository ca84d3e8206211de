/*
 * Exposes the ConstraintLayout held in the private rootView field as this view binding's root
 * through getRoot, with no child views bound.
 */
package com.norroria.welreza.client.android.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutErrorBonusNoInternetBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
