/*
 * Binds the pochtomat delivery-ordering layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_pochtomat_delivery_ordering and hands its root to bind. bind looks up nine
 * child views by id and either builds the binding or throws, naming the first id it could not
 * find. The fields are final and set once in the private constructor, which bind calls only after
 * every lookup has succeeded.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.ButtonWithProgressFrame;
import com.norroria.welreza.client.android.ui.shared.widget.PhoneInputView;

public final class FragmentPochtomatDeliveryOrderingBinding implements ViewBinding {
  /**
   * The root returned by getRoot. bind casts the passed view to NestedScrollView, so a layout
   * whose root is another type fails with ClassCastException.
   */
  private final NestedScrollView rootView;

  public final TextInputEditText address;

  /**
   * Found by R.id.addressInputLayout, not by an id matching the field name, so renaming that
   * layout id means updating bind.
   */
  public final TextInputLayout addressLayout;

  public final AppCompatTextView deliveryInfoTitle;

  public final View focusEater;

  public final ButtonWithProgressFrame orderingButton;

  public final TextInputLayout phoneInputLayout;

  public final PhoneInputView phoneNumber;

  public final TextInputEditText price;

  public final TextInputLayout priceLayout;

  private FragmentPochtomatDeliveryOrderingBinding(NestedScrollView rootView,
      TextInputEditText address, TextInputLayout addressLayout, AppCompatTextView deliveryInfoTitle,
      View focusEater, ButtonWithProgressFrame orderingButton, TextInputLayout phoneInputLayout,
      PhoneInputView phoneNumber, TextInputEditText price, TextInputLayout priceLayout) {
    this.rootView = rootView;
    this.address = address;
    this.addressLayout = addressLayout;
    this.deliveryInfoTitle = deliveryInfoTitle;
    this.focusEater = focusEater;
    this.orderingButton = orderingButton;
    this.phoneInputLayout = phoneInputLayout;
    this.phoneNumber = phoneNumber;
    this.price = price;
    this.priceLayout = priceLayout;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  public static FragmentPochtomatDeliveryOrderingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPochtomatDeliveryOrderingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root itself afterwards; a non-null parent still lets
    // the inflater build layout params for the root. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_pochtomat_delivery_ordering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPochtomatDeliveryOrderingBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that failed.
    // The checks run in field order, so if price and priceLayout were both absent, the message
    // names price.
    missingId: {
      id = R.id.address;
      // findChildViewById returns null rather than throwing when no view under rootView has the
      // id, and the null checks rely on that.
      TextInputEditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressInputLayout;
      TextInputLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.deliveryInfoTitle;
      AppCompatTextView deliveryInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfoTitle == null) {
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
      TextInputEditText price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      TextInputLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      // The root cast runs only after all nine lookups succeed, so a missing view is reported
      // before a wrong root type is.
      return new FragmentPochtomatDeliveryOrderingBinding((NestedScrollView) rootView, address,
          addressLayout, deliveryInfoTitle, focusEater, orderingButton, phoneInputLayout,
          phoneNumber, price, priceLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
