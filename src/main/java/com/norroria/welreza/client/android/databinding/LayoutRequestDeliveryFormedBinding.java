/*
 * Binds a layout that is a single TypefaceTextView, exposing it both as the root and as textView.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

public final class LayoutRequestDeliveryFormedBinding implements ViewBinding {
  @NonNull
  private final TypefaceTextView rootView;

  @NonNull
  public final TypefaceTextView textView;

  private LayoutRequestDeliveryFormedBinding(@NonNull TypefaceTextView rootView,
      @NonNull TypefaceTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TypefaceTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRequestDeliveryFormedBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check the binding would be built holding a
    // null root and a null text view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TypefaceTextView textView = (TypefaceTextView) rootView;
    return new LayoutRequestDeliveryFormedBinding((TypefaceTextView) rootView, textView);
  }
}
