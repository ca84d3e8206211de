/*
 * Declares a TypefaceTextView as the root and returns it from getRoot, which is the only method of
 * the ViewBinding contract it implements.
 */
package com.norroria.welreza.client.android.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

public final class ListItemPoServiceBinding implements ViewBinding {
  @NonNull
  private TypefaceTextView rootView;

  @Override
  @NonNull
  public TypefaceTextView getRoot() {
    return rootView;
  }
}
