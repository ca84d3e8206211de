/*
 * Exposes a TypefaceTextView root through the ViewBinding getRoot method, reading it from a
 * private non-final field.
 */
package com.norroria.welreza.client.android.databinding;

import androidx.viewbinding.ViewBinding;

import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

public final class LayoutPopupMenuItemBinding implements ViewBinding {
  private TypefaceTextView rootView;

  @Override
  public TypefaceTextView getRoot() {
    return rootView;
  }
}
