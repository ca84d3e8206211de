/*
 * Binds a layout whose root is itself the single TypefaceTextView. bind casts the given view once
 * and stores it as both the root and the text field, so no child lookup takes place.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

public final class ListItemPostServiceBinding implements ViewBinding {
  @NonNull
  private final TypefaceTextView rootView;

  /**
   * This is the same object as rootView, because bind passes one cast view for both references.
   */
  @NonNull
  public final TypefaceTextView text;

  private ListItemPostServiceBinding(@NonNull TypefaceTextView rootView,
      @NonNull TypefaceTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TypefaceTextView getRoot() {
    return rootView;
  }

  /**
   * Unlike the other binds, this one never searches for children. It only checks for null and
   * casts the root.
   */
  @NonNull
  public static ListItemPostServiceBinding bind(@NonNull View rootView) {
    // Fails early with a NullPointerException whose message is "rootView", before any cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TypefaceTextView throws ClassCastException here.
    TypefaceTextView text = (TypefaceTextView) rootView;

    return new ListItemPostServiceBinding((TypefaceTextView) rootView, text);
  }
}
