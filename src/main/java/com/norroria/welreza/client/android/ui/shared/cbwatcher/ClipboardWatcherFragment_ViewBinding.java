/*
 * Wires a fragment's layout to the fragment. It finds the content container, the barcode text and
 * the close button under the given root, and stores the first two in the fragment's fields. Taps
 * on the container go to openBarcodeFromClipboard and taps on the close button go to
 * dismissWatcher. The constructor must run before the fragment reads those fields, and unbind
 * clears them and both listeners; unbind may run only once.
 */
package com.norroria.welreza.client.android.ui.shared.cbwatcher;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norroria.welreza.client.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class ClipboardWatcherFragment_ViewBinding implements Unbinder {
  private ClipboardWatcherFragment target;

  /**
   * Kept apart from target.contentView so unbind can still detach the listener after the
   * fragment's field is nulled.
   */
  private View contentView;

  private View closeView;

  public ClipboardWatcherFragment_ViewBinding(final ClipboardWatcherFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cbw_content, "field 'contentView' and method 'openBarcodeFromClipboard'");
    target.contentView = Utils.castView(view, R.id.cbw_content, "field 'contentView'", ViewGroup.class);
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openBarcodeFromClipboard();
      }
    });
    target.barcodeView = Utils.findRequiredViewAsType(source, R.id.cbw_barcode, "field 'barcodeView'", TextView.class);
    // The close button gets no fragment field, so closeView is the only reference unbind has for
    // removing its listener.
    view = Utils.findRequiredView(source, R.id.cbw_btn_close, "method 'dismissWatcher'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissWatcher();
      }
    });
  }

  @Override
  public void unbind() {
    ClipboardWatcherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.barcodeView = null;

    contentView.setOnClickListener(null);
    contentView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
