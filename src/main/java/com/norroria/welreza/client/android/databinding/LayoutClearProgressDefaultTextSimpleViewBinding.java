/*
 * Exposes a TypefaceTextView as the root of a view binding; getRoot returns the rootView field and
 * no children are bound.
 */
package com.norroria.welreza.client.android.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

public final class LayoutClearProgressDefaultTextSimpleViewBinding implements ViewBinding {
  @NonNull
  private TypefaceTextView rootView;

  @Override
  @NonNull
  public TypefaceTextView getRoot() {
    return rootView;
  }
}
