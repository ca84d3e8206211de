/*
 * Exposes a TypefaceInputView as the root of a view binding; getRoot returns the rootView field
 * and nothing else is bound.
 */
package com.norroria.welreza.client.android.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceInputView;

public final class LayoutClearProgressInputPasswordBinding implements ViewBinding {
  @NonNull
  private TypefaceInputView rootView;

  @Override
  @NonNull
  public TypefaceInputView getRoot() {
    return rootView;
  }
}
