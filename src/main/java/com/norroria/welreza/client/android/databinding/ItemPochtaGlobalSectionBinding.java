/*
 * Wraps the item_pochta_global_section layout, whose root is a single ShapeableImageView exposed
 * both as the root and as image; inflate creates it and bind wraps it without child lookups.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.norroria.welreza.client.android.R;

public final class ItemPochtaGlobalSectionBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView image;

  private ItemPochtaGlobalSectionBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPochtaGlobalSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below so bind receives the image view, not the parent.
    View root = inflater.inflate(R.layout.item_pochta_global_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPochtaGlobalSectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // image and rootView end up as the same object; any other root type throws ClassCastException
    // here.
    ShapeableImageView view = (ShapeableImageView) rootView;

    return new ItemPochtaGlobalSectionBinding((ShapeableImageView) rootView, view);
  }
}
