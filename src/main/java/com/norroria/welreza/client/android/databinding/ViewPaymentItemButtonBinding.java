/*
 * Binds the view_payment_item_button layout: a ConstraintLayout root with a progress bar, a
 * FrameLayout button, a pay text view and a nested payment button section. bind finds each child
 * by ID in order, then binds the nested view_payment_button child through
 * ViewPaymentButtonBinding.bind. The nested pay and payAmount views are therefore reached through
 * paymentButton rather than as fields here. inflate creates the root against a parent, optionally
 * attaches it, and passes it to bind.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

public final class ViewPaymentItemButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout button;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TypefaceTextView pay;

  /**
   * Holds a binding object rather than a view. Its getRoot is the view found by the
   * view_payment_button ID.
   */
  @NonNull
  public final ViewPaymentButtonBinding paymentButton;

  /**
   * The parameter order differs from the field order: progressBar comes before button here.
   */
  private ViewPaymentItemButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout button, @NonNull TypefaceTextView pay,
      @NonNull ViewPaymentButtonBinding paymentButton) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.button = button;
    this.pay = pay;
    this.paymentButton = paymentButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_payment_item_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentItemButtonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // The progressBar field is filled from the ProgressBarMakingParcel ID, and pay from textPay.
      id = R.id.ProgressBarMakingParcel;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.button;
      FrameLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.textPay;
      TypefaceTextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.view_payment_button;
      View paymentButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentButton == null) {
        break missingId;
      }
      // If the nested view lacks pay or payAmount, the nested bind throws its own exception naming
      // that ID, and this method's throw is never reached. The nested bind also casts the found
      // view to ConstraintLayout.
      ViewPaymentButtonBinding binding_paymentButton = ViewPaymentButtonBinding.bind(paymentButton);

      return new ViewPaymentItemButtonBinding((ConstraintLayout) rootView, progressBar, button, pay,
          binding_paymentButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
