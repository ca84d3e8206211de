/*
 * Wraps the courier delivery ordering layout: inflate builds the view tree from
 * R.layout.fragment_courier_delivery_ordering and hands it to bind, which looks up each required
 * child by ID and packs them into an immutable holder. The lookups run in a fixed order and stop
 * at the first missing view, reporting its resource name in a NullPointerException. The layout
 * root must be a FrameLayout, and it is stored twice, as the private root behind getRoot and as
 * the public rootFrame. Instances come only from bind, since the constructor is private.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.ButtonWithProgressFrame;
import com.norroria.welreza.client.android.ui.shared.widget.PhoneInputView;

/**
 * View binding for the {@code fragment_courier_delivery_ordering} layout.
 *
 * <p>By default, {@code inflate()} does not attach the layout hierarchy.
 */
public final class FragmentCourierDeliveryOrderingBinding implements ViewBinding {
  /**
   * Backing field for getRoot; the same object as rootFrame, cast to FrameLayout in bind.
   */
  private final FrameLayout root;

  public final TextInputEditText addressInput;

  public final TextInputLayout addressInputLayout;

  public final TextInputEditText commentInput;

  public final TextInputLayout commentInputLayout;

  public final View focusEater;

  public final ButtonWithProgressFrame orderingButton;

  public final TextInputLayout phoneInputLayout;

  public final PhoneInputView phoneNumber;

  public final TextInputEditText priceInput;

  public final TextInputLayout priceLayout;

  /**
   * Alias of the root view, not a separate child; bind fills it by casting rootView rather than by
   * an ID lookup.
   */
  public final FrameLayout rootFrame;

  private FragmentCourierDeliveryOrderingBinding(FrameLayout rootView,
      TextInputEditText addressInput, TextInputLayout addressInputLayout,
      TextInputEditText commentInput, TextInputLayout commentInputLayout,
      View focusEater, ButtonWithProgressFrame orderingButton,
      TextInputLayout phoneInputLayout, PhoneInputView phoneNumber,
      TextInputEditText priceInput, TextInputLayout priceLayout,
      FrameLayout rootFrame) {
    this.root = rootView;
    this.addressInput = addressInput;
    this.addressInputLayout = addressInputLayout;
    this.commentInput = commentInput;
    this.commentInputLayout = commentInputLayout;
    this.focusEater = focusEater;
    this.orderingButton = orderingButton;
    this.phoneInputLayout = phoneInputLayout;
    this.phoneNumber = phoneNumber;
    this.priceInput = priceInput;
    this.priceLayout = priceLayout;
    this.rootFrame = rootFrame;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Convenience form that inflates with no parent and no attaching, so the root gets no layout
   * params from a parent.
   */
  public static FragmentCourierDeliveryOrderingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCourierDeliveryOrderingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the inflated root, not the parent, is returned; it is
    // added afterwards by addView when requested. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_courier_delivery_ordering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each failed lookup leaves id set to the ID that was missing, so the error names the first
   * missing view in this order; for example, a layout without R.id.price yields a message ending
   * in ":id/price".
   */
  public static FragmentCourierDeliveryOrderingBinding bind(View rootView) {
    // Any missing required child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.address;
      TextInputEditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.addressInputLayout;
      TextInputLayout addressInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressInputLayout == null) {
        break missingId;
      }

      id = R.id.comment;
      TextInputEditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.commentInputLayout;
      TextInputLayout commentInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentInputLayout == null) {
        break missingId;
      }

      id = R.id.focusEater;
      View focusEater = ViewBindings.findChildViewById(rootView, id);
      if (focusEater == null) {
        break missingId;
      }

      id = R.id.orderingButton;
      ButtonWithProgressFrame orderingButton = ViewBindings.findChildViewById(rootView, id);
      if (orderingButton == null) {
        break missingId;
      }

      id = R.id.phoneInputLayout;
      TextInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      PhoneInputView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.price;
      TextInputEditText priceInput = ViewBindings.findChildViewById(rootView, id);
      if (priceInput == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      TextInputLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, because findChildViewById searches only
      // beneath the root. A non-FrameLayout root throws ClassCastException here, after all child
      // lookups have succeeded.
      FrameLayout rootFrame = (FrameLayout) rootView;

      return new FragmentCourierDeliveryOrderingBinding((FrameLayout) rootView, addressInput,
          addressInputLayout, commentInput, commentInputLayout, focusEater, orderingButton,
          phoneInputLayout, phoneNumber, priceInput, priceLayout, rootFrame);
    }
    // Turns the numeric ID into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
