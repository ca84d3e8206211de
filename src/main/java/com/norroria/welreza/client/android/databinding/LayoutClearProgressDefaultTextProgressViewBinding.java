/*
 * View binding whose root is a TypefaceProgressTextView; getRoot returns the stored rootView field
 * and the class looks up no child views.
 */
package com.norroria.welreza.client.android.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceProgressTextView;

public final class LayoutClearProgressDefaultTextProgressViewBinding implements ViewBinding {
  @NonNull
  private TypefaceProgressTextView rootView;

  @Override
  @NonNull
  public TypefaceProgressTextView getRoot() {
    return rootView;
  }
}
