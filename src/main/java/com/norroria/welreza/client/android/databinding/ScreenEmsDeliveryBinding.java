/*
 * Binds the EMS delivery form layout, whose root is a ScrollView, to typed fields for its inputs,
 * banner, button and toolbar. inflate creates the layout and passes it to bind. bind looks up each
 * required child in order and wraps the divider in its own nested binding. It builds the instance
 * only when every view is present and otherwise throws naming the first missing id.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.ButtonWithProgressFrame;

import ru.welreza.mobileapp.widget.BannerView;
import ru.welreza.mobileapp.widget.InputRowView;
import ru.welreza.mobileapp.widget.InputView;

public final class ScreenEmsDeliveryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final InputRowView addressDetailsRow;

  @NonNull
  public final InputView commentInput;

  @NonNull
  public final InputView deliveryAddressInput;

  @NonNull
  public final InputView deliveryDateTimeInput;

  /**
   * Unlike the other fields, this holds a nested ViewDividerBinding rather than a bare view. Its
   * views are reached through this binding.
   */
  @NonNull
  public final ViewDividerBinding divider;

  @NonNull
  public final BannerView errorBanner;

  @NonNull
  public final InputView entranceInput;

  @NonNull
  public final InputView floorInput;

  @NonNull
  public final InputView intercomInput;

  @NonNull
  public final ButtonWithProgressFrame orderDeliveryButton;

  @NonNull
  public final InputView recipientNameInput;

  @NonNull
  public final InputView recipientPhoneInput;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameter order follows the lookup order in bind, not the field declaration order. Many
   * parameters are InputView, so a reordering here must be matched at the call site, or views will
   * land in the wrong fields without a compile error.
   */
  private ScreenEmsDeliveryBinding(@NonNull ScrollView rootView,
      @NonNull BannerView errorBanner, @NonNull ViewDividerBinding dividerBinding,
      @NonNull InputRowView addressDetailsRow, @NonNull InputView commentInput,
      @NonNull InputView entranceInput, @NonNull InputView floorInput,
      @NonNull InputView intercomInput, @NonNull InputView deliveryAddressInput,
      @NonNull InputView deliveryDateTimeInput, @NonNull InputView recipientNameInput,
      @NonNull InputView recipientPhoneInput,
      @NonNull ButtonWithProgressFrame orderDeliveryButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addressDetailsRow = addressDetailsRow;
    this.commentInput = commentInput;
    this.deliveryAddressInput = deliveryAddressInput;
    this.deliveryDateTimeInput = deliveryDateTimeInput;
    this.divider = dividerBinding;
    this.errorBanner = errorBanner;
    this.entranceInput = entranceInput;
    this.floorInput = floorInput;
    this.intercomInput = intercomInput;
    this.orderDeliveryButton = orderDeliveryButton;
    this.recipientNameInput = recipientNameInput;
    this.recipientPhoneInput = recipientPhoneInput;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenEmsDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenEmsDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The inflater is told not to attach, and the attach
    // below runs when requested.
    View root = inflater.inflate(R.layout.screen_ems_delivery, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenEmsDeliveryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Every lookup assigns id first, so breaking out leaves id naming the view that was absent.
    // Only a pass through all twelve lookups reaches the return.
    missingId: {
      id = R.id.bvError;
      BannerView errorBanner = ViewBindings.findChildViewById(rootView, id);
      if (errorBanner == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The divider is wrapped only after its null check, so ViewDividerBinding.bind always
      // receives a found view.
      ViewDividerBinding dividerBinding = ViewDividerBinding.bind(divider);

      // Ids here use short prefixes such as irv and iv that differ from the field names. For
      // example, entranceInput comes from R.id.ivCommentEntrance and errorBanner from
      // R.id.bvError.
      id = R.id.irvAddressDetails;
      InputRowView addressDetailsRow = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailsRow == null) {
        break missingId;
      }

      id = R.id.ivComment;
      InputView commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.ivCommentEntrance;
      InputView entranceInput = ViewBindings.findChildViewById(rootView, id);
      if (entranceInput == null) {
        break missingId;
      }

      id = R.id.ivCommentFloor;
      InputView floorInput = ViewBindings.findChildViewById(rootView, id);
      if (floorInput == null) {
        break missingId;
      }

      id = R.id.ivCommentIntercom;
      InputView intercomInput = ViewBindings.findChildViewById(rootView, id);
      if (intercomInput == null) {
        break missingId;
      }

      id = R.id.ivDeliveryAddress;
      InputView deliveryAddressInput = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressInput == null) {
        break missingId;
      }

      id = R.id.ivDeliveryDateAndTime;
      InputView deliveryDateTimeInput = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateTimeInput == null) {
        break missingId;
      }

      id = R.id.ivRecipientFullName;
      InputView recipientNameInput = ViewBindings.findChildViewById(rootView, id);
      if (recipientNameInput == null) {
        break missingId;
      }

      id = R.id.ivRecipientPhone;
      InputView recipientPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (recipientPhoneInput == null) {
        break missingId;
      }

      id = R.id.orderDeliveryButton;
      ButtonWithProgressFrame orderDeliveryButton = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ScrollView, matching getRoot's return
      // type.
      return new ScreenEmsDeliveryBinding((ScrollView) rootView, errorBanner, dividerBinding,
          addressDetailsRow, commentInput, entranceInput, floorInput, intercomInput,
          deliveryAddressInput, deliveryDateTimeInput, recipientNameInput, recipientPhoneInput,
          orderDeliveryButton, toolbar);
    }
    // Lookups run in a fixed order, so if several views are absent only the first is named. For
    // example, if bvError and toolbar are both missing, the message names bvError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
