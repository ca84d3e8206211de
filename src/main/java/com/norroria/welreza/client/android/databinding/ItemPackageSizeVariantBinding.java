/*
 * Wraps the item_package_size_variant layout: a LinearLayout root with a parcel image and two text
 * views, size and title. inflate builds the tree and delegates to bind, which resolves the three
 * children in that order and throws, naming the first missing ID, if any is absent.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class ItemPackageSizeVariantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView parcelImage;

  @NonNull
  public final AppCompatTextView size;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Only bind calls this, after all three lookups succeeded.
   */
  private ItemPackageSizeVariantBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView parcelImage, @NonNull AppCompatTextView size,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.parcelImage = parcelImage;
    this.size = size;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageSizeVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; it receives the root through addView below when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.item_package_size_variant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageSizeVariantBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookup order decides the error: if both size and title are missing, only size is reported
      // because the block is left at the first failure.
      id = R.id.parcelImage;
      AppCompatImageView parcelImage = ViewBindings.findChildViewById(rootView, id);
      if (parcelImage == null) {
        break missingId;
      }

      id = R.id.size;
      AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemPackageSizeVariantBinding((LinearLayout) rootView, parcelImage, size, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
