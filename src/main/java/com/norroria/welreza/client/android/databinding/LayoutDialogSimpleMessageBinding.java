/*
 * Exposes the TypefaceTextView held in the private rootView field as this view binding's root
 * through getRoot, with no child views bound.
 */
package com.norroria.welreza.client.android.databinding;

import androidx.viewbinding.ViewBinding;

import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

public final class LayoutDialogSimpleMessageBinding implements ViewBinding {
  private TypefaceTextView rootView;

  @Override
  public TypefaceTextView getRoot() {
    return rootView;
  }
}
