/*
 * Binds the list_item_delivery_payment layout: a ConstraintLayout root with a payment method
 * chooser cell, a payment button, two text views and an included payment info block. bind finds
 * each child by id in a fixed order and wraps the included block in its own
 * ViewPaymentInfoBinding. If any lookup fails, it throws with the name of the first missing id.
 * inflate builds the view and delegates to bind.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.CellView;
import ru.welreza.mobileapp.widget.ExtendedButtonView;

public final class ListItemDeliveryPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CellView paymentMethodTypeChooser;

  @NonNull
  public final ExtendedButtonView paymentButton;

  @NonNull
  public final AppCompatTextView paymentAgreement;

  @NonNull
  public final AppCompatTextView paymentMethodTypeTitle;

  @NonNull
  public final ViewPaymentInfoBinding paymentInfo;

  private ListItemDeliveryPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CellView paymentMethodTypeChooser, @NonNull ExtendedButtonView paymentButton,
      @NonNull AppCompatTextView paymentAgreement,
      @NonNull AppCompatTextView paymentMethodTypeTitle, @NonNull ViewPaymentInfoBinding paymentInfo) {
    this.rootView = rootView;
    this.paymentMethodTypeChooser = paymentMethodTypeChooser;
    this.paymentButton = paymentButton;
    this.paymentAgreement = paymentAgreement;
    this.paymentMethodTypeTitle = paymentMethodTypeTitle;
    this.paymentInfo = paymentInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDeliveryPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so its own root reaches bind; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_delivery_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDeliveryPaymentBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out of the block with its id.
    int id;
    // Because id is set before each lookup, breaking out leaves it on the absent view. For
    // example, a missing ebvPaymentButton stops the search before tvPaymentAgreement is tried.
    missingId: {
      id = R.id.cellPaymentMethodTypeChooser;
      CellView paymentMethodTypeChooser = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTypeChooser == null) {
        break missingId;
      }

      id = R.id.ebvPaymentButton;
      ExtendedButtonView paymentButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentButton == null) {
        break missingId;
      }

      id = R.id.tvPaymentAgreement;
      AppCompatTextView paymentAgreement = ViewBindings.findChildViewById(rootView, id);
      if (paymentAgreement == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethodTypeTitle;
      AppCompatTextView paymentMethodTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTypeTitle == null) {
        break missingId;
      }

      id = R.id.vPaymentInfo;
      View paymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfo == null) {
        break missingId;
      }
      // A failure inside ViewPaymentInfoBinding.bind is not caught here, so it propagates out of
      // this bind instead of producing the missingId message below.
      ViewPaymentInfoBinding binding_paymentInfo = ViewPaymentInfoBinding.bind(paymentInfo);

      // All five children are non-null at this point; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ListItemDeliveryPaymentBinding((ConstraintLayout) rootView,
          paymentMethodTypeChooser, paymentButton, paymentAgreement, paymentMethodTypeTitle,
          binding_paymentInfo);
    }
    // Reached only through a break; the id is turned into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
