/*
 * Wraps a FrameLayout root and returns it from getRoot; bind is the only way to create an
 * instance, since the constructor is private.
 */
package ru.welreza.feature.ralveno.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RalvenoWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private RalvenoWidgetBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RalvenoWidgetBinding bind(@NonNull View rootView) {
    // Checked explicitly despite the annotation, so a null argument fails here with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RalvenoWidgetBinding((FrameLayout) rootView);
  }
}
