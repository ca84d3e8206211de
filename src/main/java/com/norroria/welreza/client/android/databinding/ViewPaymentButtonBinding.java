/*
 * Binds a ConstraintLayout root that must hold two text views, pay and payAmount, each found by
 * ID. No inflate method is declared here, and ViewPaymentItemButtonBinding calls this bind on its
 * nested view_payment_button child.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

public final class ViewPaymentButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefaceTextView pay;

  @NonNull
  public final TypefaceTextView payAmount;

  private ViewPaymentButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefaceTextView pay, @NonNull TypefaceTextView payAmount) {
    this.rootView = rootView;
    this.pay = pay;
    this.payAmount = payAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentButtonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    // A null from either lookup jumps past the return, leaving id at the ID that failed.
    missingId: {
      id = R.id.pay;
      TypefaceTextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.payAmount;
      TypefaceTextView payAmount = ViewBindings.findChildViewById(rootView, id);
      if (payAmount == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than with the missing-view
      // exception.
      return new ViewPaymentButtonBinding((ConstraintLayout) rootView, pay, payAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
