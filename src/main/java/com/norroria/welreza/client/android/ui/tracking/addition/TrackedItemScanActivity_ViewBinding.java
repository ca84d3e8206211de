/*
 * Uses ButterKnife helpers to look up the toolbar and barcode scanner views in the activity's
 * layout and assign them to its fields, then clears those fields again on unbind.
 */
package com.norroria.welreza.client.android.ui.tracking.addition;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar;

import ru.welreza.android.barcodescanner.BarcodeScannerView;

public final class TrackedItemScanActivity_ViewBinding implements Unbinder {
  private TrackedItemScanActivity target;

  public TrackedItemScanActivity_ViewBinding(TrackedItemScanActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", TypefaceToolbar.class);
    target.mScannerView = Utils.findRequiredViewAsType(source, R.id.barcode_scanner, "field 'mScannerView'", BarcodeScannerView.class);
  }

  @Override
  public void unbind() {
    TrackedItemScanActivity target = this.target;
    // A second unbind throws because the first one nulls target; clearing the fields stops the
    // activity from holding the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mScannerView = null;
  }
}
