/*
 * Binds an already inflated item with a LinearLayout root, a BarcodeTextView and a top divider
 * view. bind finds the two children by id in that order and throws with the name of the first
 * absent one; there is no inflate, so callers supply the view.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.BarcodeTextView;

public final class ListItemE22BarcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarcodeTextView barcodeView;

  /**
   * Bound from R.id.topNavigationMorePartnerServicesTopDivider, not from an id that matches the
   * field name.
   */
  @NonNull
  public final View topDivider;

  private ListItemE22BarcodeBinding(@NonNull LinearLayout rootView,
      @NonNull BarcodeTextView barcodeView, @NonNull View topDivider) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemE22BarcodeBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.barcodeView;
      BarcodeTextView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.topNavigationMorePartnerServicesTopDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the item's root is not a LinearLayout; it runs
      // only after both lookups succeed.
      return new ListItemE22BarcodeBinding((LinearLayout) rootView, barcodeView, topDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
