/*
 * View binding with a single member that exposes a FrameLayout root through getRoot.
 */
package ru.welreza.core.ui.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class CustomProgressBarC2cBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
