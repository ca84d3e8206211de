/*
 * Wraps the item_package_inctruction layout, whose root is a CellView exposed only through
 * getRoot; inflate creates it and bind casts it, with no child views resolved.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.CellView;

public final class ItemPackageInctructionBinding implements ViewBinding {
  @NonNull
  private final CellView rootView;

  private ItemPackageInctructionBinding(@NonNull CellView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CellView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageInctructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView so bind gets the CellView root, not the parent.
    View root = inflater.inflate(R.layout.item_package_inctruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageInctructionBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming rootView, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException.
    return new ItemPackageInctructionBinding((CellView) rootView);
  }
}
