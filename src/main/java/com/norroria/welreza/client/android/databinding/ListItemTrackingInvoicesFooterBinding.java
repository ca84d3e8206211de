/*
 * Binds the list_item_tracking_invoices_footer layout, a FrameLayout root holding one PaymentView,
 * to typed fields. The inflate overloads create the tree detached, optionally add it to a parent,
 * and pass it to bind. bind finds the payment view by id. It returns a binding holding it or
 * throws a NullPointerException naming the id.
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
import com.norroria.welreza.client.android.ui.shared.ti.PaymentView;

/**
 * The invoices footer of a tracked item: one payment view.
 */
public final class ListItemTrackingInvoicesFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PaymentView payment;

  private ListItemTrackingInvoicesFooterBinding(@NonNull FrameLayout rootView, @NonNull PaymentView payment) {
    this.rootView = rootView;
    this.payment = payment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTrackingInvoicesFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTrackingInvoicesFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root equal to the FrameLayout that bind casts. The flag is handled
    // below.
    View root = inflater.inflate(R.layout.list_item_tracking_invoices_footer, parent, false);
    // A null parent is allowed only when this flag is false, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTrackingInvoicesFooterBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // With one lookup, the only id that can reach the exception below is payment.
    missingId: {
      id = R.id.payment;
      // The PaymentView type comes from the assignment. A different view under this id throws
      // ClassCastException instead of being reported missing.
      PaymentView payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check. A root of another type fails here.
      return new ListItemTrackingInvoicesFooterBinding((FrameLayout) rootView, payment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
