/*
 * Wraps a ConstraintLayout root for the ViewBinding interface; getRoot returns the stored rootView
 * field, and there are no child view references.
 */
package ru.welreza.feature.mobileads.impl.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class NativeElsatorAdViewBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
