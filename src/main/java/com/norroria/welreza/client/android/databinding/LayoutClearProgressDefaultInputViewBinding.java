/*
 * Exposes a TypefaceTextInputLayout as a view binding root through getRoot, which returns the
 * rootView field; no children are bound.
 */
package com.norroria.welreza.client.android.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextInputLayout;

public final class LayoutClearProgressDefaultInputViewBinding implements ViewBinding {
  @NonNull
  private TypefaceTextInputLayout rootView;

  @Override
  @NonNull
  public TypefaceTextInputLayout getRoot() {
    return rootView;
  }
}
