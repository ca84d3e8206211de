/*
 * View binding with a single member that exposes a ConstraintLayout root through getRoot.
 */
package ru.welreza.core.ui.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CustomProgressBarC2cBoxesBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
