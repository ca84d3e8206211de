/*
 * Gives typed access to the tracking-details header layout: a description text, an empty-history
 * container and a PickingDeliveryStatusView, all under a LinearLayout root. bind resolves the
 * three children in a fixed order and passes them to the private constructor. getRoot returns the
 * root so the binding satisfies ViewBinding.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.PickingDeliveryStatusView;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

public final class ListItemTrackingDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView descriptionHistoryView;

  @NonNull
  public final LinearLayout emptyHistoryView;

  @NonNull
  public final PickingDeliveryStatusView statusView;

  private ListItemTrackingDetailsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView descriptionHistoryView, @NonNull LinearLayout emptyHistoryView,
      @NonNull PickingDeliveryStatusView statusView) {
    this.rootView = rootView;
    this.descriptionHistoryView = descriptionHistoryView;
    this.emptyHistoryView = emptyHistoryView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTrackingDetailsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first null. Only that one ID is reported,
    // even if several views are absent.
    missingId: {
      id = R.id.description_history_view;
      TypefaceTextView descriptionHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionHistoryView == null) {
        break missingId;
      }

      id = R.id.empty_history_view;
      LinearLayout emptyHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (emptyHistoryView == null) {
        break missingId;
      }

      id = R.id.v_picking_status_view;
      PickingDeliveryStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast then requires the root to be a
      // LinearLayout.
      return new ListItemTrackingDetailsHeaderBinding((LinearLayout) rootView,
          descriptionHistoryView, emptyHistoryView, statusView);
    }
    // getResourceName turns the int ID into its package:type/entry name. For example, a null
    // statusView gives a message ending in id/v_picking_status_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
