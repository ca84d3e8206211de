/*
 * Binds activity_tracking_scan, a FrameLayout root holding a BarcodeScannerView. bind looks up the
 * scanner under its id and throws a NullPointerException naming the id if it is absent. The
 * rootFrame field is the root itself, not a separate child.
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

import ru.welreza.barcodescannerview.BarcodeScannerView;

public final class ActivityTrackingScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BarcodeScannerView barcodeScanner;

  @NonNull
  public final FrameLayout rootFrame;

  private ActivityTrackingScanBinding(@NonNull FrameLayout rootView,
      @NonNull BarcodeScannerView barcodeScanner, @NonNull FrameLayout rootFrame) {
    this.rootView = rootView;
    this.barcodeScanner = barcodeScanner;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackingScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackingScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tracking_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackingScanBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      // The field is named barcodeScanner but the id is barcode_scanner, and the error text uses
      // the id's resource name.
      id = R.id.barcode_scanner;
      BarcodeScannerView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner == null) {
        break missingId;
      }

      // No lookup here: rootFrame is the root view cast to FrameLayout, so rootFrame and getRoot
      // refer to the same object.
      FrameLayout rootFrame = (FrameLayout) rootView;

      return new ActivityTrackingScanBinding((FrameLayout) rootView, barcodeScanner, rootFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
