/*
 * Binds the fragment_barcode_generator layout, whose FrameLayout root holds a single
 * BarcodeTextView. The one-argument inflate delegates to the three-argument form with no parent.
 * That form inflates detached, optionally attaches, and calls bind, which throws a
 * NullPointerException naming barcode_view if the view cannot be found.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.BarcodeTextView;

public final class FragmentBarcodeGeneratorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BarcodeTextView barcodeView;

  private FragmentBarcodeGeneratorBinding(@NonNull FrameLayout rootView,
      @NonNull BarcodeTextView barcodeView) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodeGeneratorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and a false flag, the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeGeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_barcode_generator, parent, false);
    // Reached only when attachment is requested; parent must then be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodeGeneratorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.barcode_view;
      BarcodeTextView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout with another root type fails here with
      // ClassCastException.
      return new FragmentBarcodeGeneratorBinding((FrameLayout) rootView, barcodeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
