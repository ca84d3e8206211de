/*
 * Declares a ViewBinding whose root, returned by getRoot, is the TypefaceInputView held in
 * rootView.
 */
package com.norroria.welreza.client.android.databinding;

import androidx.viewbinding.ViewBinding;

import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceInputView;

public final class InputLayoutForBlankGeneratorBinding implements ViewBinding {
  private TypefaceInputView rootView;

  @Override
  public TypefaceInputView getRoot() {
    return rootView;
  }
}
