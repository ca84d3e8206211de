/*
 * Binds the children of the view_new_payment_item_button layout, which is inflated straight into a
 * parent, so the parent itself becomes the binding's root. inflate adds the layout's views to the
 * parent and then calls bind on that parent. bind looks up six required children by ID in a fixed
 * order and passes them to the private constructor, which keeps them as public final fields.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.ButtonPaymentWithCards;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

public final class ViewNewPaymentItemButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View helper;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TypefaceTextView payAmount;

  @NonNull
  public final ButtonPaymentWithCards paymentButton;

  @NonNull
  public final TypefaceTextView subtext;

  @NonNull
  public final TypefaceTextView text;

  private ViewNewPaymentItemButtonBinding(@NonNull View rootView, @NonNull View helper,
      @NonNull AppCompatImageView icon, @NonNull TypefaceTextView payAmount,
      @NonNull ButtonPaymentWithCards paymentButton, @NonNull TypefaceTextView subtext,
      @NonNull TypefaceTextView text) {
    this.rootView = rootView;
    this.helper = helper;
    this.icon = icon;
    this.payAmount = payAmount;
    this.paymentButton = paymentButton;
    this.subtext = subtext;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewPaymentItemButtonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    // The labeled block ends early at the first lookup that returns null, and id still holds that
    // lookup's ID. For example, if helper is found but iconAction is not, id is R.id.iconAction
    // when control reaches the throw.
    missingId: {
      id = R.id.helper;
      View helper = ViewBindings.findChildViewById(rootView, id);
      if (helper == null) {
        break missingId;
      }

      id = R.id.iconAction;
      // The icon field is filled from the iconAction ID, not from an ID named icon.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.payAmount;
      TypefaceTextView payAmount = ViewBindings.findChildViewById(rootView, id);
      if (payAmount == null) {
        break missingId;
      }

      id = R.id.paymentButton;
      ButtonPaymentWithCards paymentButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentButton == null) {
        break missingId;
      }

      id = R.id.subtext;
      TypefaceTextView subtext = ViewBindings.findChildViewById(rootView, id);
      if (subtext == null) {
        break missingId;
      }

      id = R.id.text;
      TypefaceTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewNewPaymentItemButtonBinding(rootView, helper, icon, payAmount, paymentButton,
          subtext, text);
    }
    // getResourceName turns the integer ID into its full resource name, of the form
    // package:type/entry, so the exception names the missing child instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewNewPaymentItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent is rejected up front because the layout is added to the parent, and the
    // parent, not a newly created view, becomes the root passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent.
    inflater.inflate(R.layout.view_new_payment_item_button, parent);
    return ViewNewPaymentItemButtonBinding.bind(parent);
  }
}
