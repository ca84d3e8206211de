/*
 * Binds the payment method choice dialog layout under a LinearLayout root: a banner, two payer
 * radio buttons, a radio group and a recycler of payment methods. inflate inflates the layout and
 * hands the root to bind. bind looks up the children in a fixed order and builds the binding only
 * if all of them are present. Otherwise it throws, naming the resource of the first missing ID.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.BannerView;

public final class DialogPaymentMethodChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerView aboutPriceIncreaseBanner;

  /**
   * The same object as rootView; bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final AppCompatRadioButton payByRecipient;

  @NonNull
  public final AppCompatRadioButton payBySender;

  @NonNull
  public final RecyclerView recyclerPaymentMethod;

  @NonNull
  public final RadioGroup selectPayerSegmentedRadioGroup;

  private DialogPaymentMethodChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull BannerView aboutPriceIncreaseBanner, @NonNull LinearLayout layout,
      @NonNull AppCompatRadioButton payByRecipient, @NonNull AppCompatRadioButton payBySender,
      @NonNull RecyclerView recyclerPaymentMethod,
      @NonNull RadioGroup selectPayerSegmentedRadioGroup) {
    this.rootView = rootView;
    this.aboutPriceIncreaseBanner = aboutPriceIncreaseBanner;
    this.layout = layout;
    this.payByRecipient = payByRecipient;
    this.payBySender = payBySender;
    this.recyclerPaymentMethod = recyclerPaymentMethod;
    this.selectPayerSegmentedRadioGroup = selectPayerSegmentedRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentMethodChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentMethodChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached first, so bind runs on the same root whether or not it is
    // attached; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_payment_method_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentMethodChoiceBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched, so a break leaves it naming the missing child.
    int id;
    missingId: {
      // Lookups run in this order, so if two children are missing, only the earlier one in this
      // sequence is reported.
      id = R.id.aboutPriceIncreaseBanner;
      BannerView aboutPriceIncreaseBanner = ViewBindings.findChildViewById(rootView, id);
      if (aboutPriceIncreaseBanner == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so it never breaks out; if the banner is found but the root
      // is not a LinearLayout, this throws ClassCastException instead of the missing-view
      // exception.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.payByRecipient;
      AppCompatRadioButton payByRecipient = ViewBindings.findChildViewById(rootView, id);
      if (payByRecipient == null) {
        break missingId;
      }

      id = R.id.payBySender;
      AppCompatRadioButton payBySender = ViewBindings.findChildViewById(rootView, id);
      if (payBySender == null) {
        break missingId;
      }

      id = R.id.recyclerPaymentMethod;
      RecyclerView recyclerPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPaymentMethod == null) {
        break missingId;
      }

      id = R.id.selectPayerSegmentedRadioGroup;
      RadioGroup selectPayerSegmentedRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectPayerSegmentedRadioGroup == null) {
        break missingId;
      }

      return new DialogPaymentMethodChoiceBinding((LinearLayout) rootView,
          aboutPriceIncreaseBanner, layout, payByRecipient, payBySender, recyclerPaymentMethod,
          selectPayerSegmentedRadioGroup);
    }
    // getResourceName returns the package:type/entry form, so for an absent payBySender the text
    // ends with id/payBySender after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
