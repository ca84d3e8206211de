/*
 * Wires the fragment's barcode view so that a click, passed through a debouncing listener, runs
 * copyBarcode; unbind may run only once, and it detaches that listener and drops both references.
 */
package com.norroria.welreza.client.android.ui.tracking.barcode_generator;

import android.view.View;

import butterknife.Unbinder;

import com.norroria.welreza.client.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class BarcodeImageFragment_ViewBinding implements Unbinder {
  private BarcodeImageFragment target;

  private View barcodeView;

  public BarcodeImageFragment_ViewBinding(final BarcodeImageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.barcode_view, "method 'onBarcodeClicked'");
    barcodeView = view;
    // The listener captures the constructor's target parameter rather than the field, so only
    // clearing the listener in unbind stops the view from reaching the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyBarcode();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    barcodeView.setOnClickListener(null);
    barcodeView = null;
  }
}
