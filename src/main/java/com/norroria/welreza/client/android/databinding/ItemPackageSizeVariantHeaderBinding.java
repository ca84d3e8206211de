/*
 * Wraps the item_package_size_variant_header layout, a LinearLayout root with no bound children,
 * so the binding exposes only getRoot(). inflate creates the view and bind only null-checks and
 * casts it.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norroria.welreza.client.android.R;

public final class ItemPackageSizeVariantHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemPackageSizeVariantHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageSizeVariantHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params, then adds the view to parent
    // only on request; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_package_size_variant_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageSizeVariantHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ItemPackageSizeVariantHeaderBinding((LinearLayout) rootView);
  }
}
