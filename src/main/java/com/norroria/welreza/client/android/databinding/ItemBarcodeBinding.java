/*
 * Binds the item_barcode layout, a LinearLayoutCompat root holding a BarcodeTextView and a hint
 * text view. inflate creates the layout and hands its top view to bind. bind looks up both
 * children by ID and throws a NullPointerException naming the first one that is missing.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.BarcodeTextView;

public final class ItemBarcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BarcodeTextView barcodeView;

  @NonNull
  public final AppCompatTextView hint;

  private ItemBarcodeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BarcodeTextView barcodeView, @NonNull AppCompatTextView hint) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
    this.hint = hint;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind needs; parent
    // must be non-null when attachToParent is true, because the view is attached by hand.
    View root = inflater.inflate(R.layout.item_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBarcodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // barcodeView is looked up first, so if both views are missing the error names barcodeView.
      id = R.id.barcodeView;
      BarcodeTextView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.hint;
      AppCompatTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // root of the wrong type would throw ClassCastException.
      return new ItemBarcodeBinding((LinearLayoutCompat) rootView, barcodeView, hint);
    }
    // Reached only by a break, with id still set to the ID that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
