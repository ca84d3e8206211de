/*
 * Binds the courier order layout: inflate creates R.layout.fragment_courier_order without
 * attaching it and passes the root to bind, which fetches thirteen required children by ID in a
 * fixed order and wraps them with the ScrollView root. The first child that cannot be found ends
 * the sequence and is reported by resource name in a NullPointerException, so no partial binding
 * is returned. Several fields have names that differ from their layout IDs, so the mapping in bind
 * is the place to check when renaming views. Only the three-argument inflate exists here, so
 * callers must pass a parent, which may be null when attachToParent is false.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.ButtonWithProgressFrame;

import ru.welreza.mobileapp.widget.BannerView;
import ru.welreza.mobileapp.widget.CellView;
import ru.welreza.mobileapp.widget.CheckboxRightView;
import ru.welreza.mobileapp.widget.InputView;

/**
 * View binding for the {@code fragment_courier_order} layout.
 */
public final class FragmentCourierOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the root view, so the layout root must be a
   * ScrollView.
   */
  private final ScrollView root;

  /**
   * Bound from R.id.bringInternationBlanksCheck, whose spelling differs from this field name.
   */
  public final CheckboxRightView bringInternationalBlanksCheck;

  /**
   * Bound from R.id.bvDynamicMessage.
   */
  public final BannerView dynamicMessageBanner;

  /**
   * Bound from R.id.bvInfoMessageContainer.
   */
  public final BannerView infoMessageBanner;

  /**
   * Bound from R.id.c2cProfDiscountFootnote.
   */
  public final AppCompatTextView discountFootnote;

  public final ButtonWithProgressFrame callCourierButton;

  public final InputView commentInput;

  public final CellView courierOrdersCell;

  public final View courierOrdersCellDivider;

  /**
   * Bound from R.id.dateTime.
   */
  public final InputView dateTimeInput;

  public final View focusEater;

  public final InputView fromInput;

  public final InputView fromInputAddress;

  public final InputView fromPhoneInput;

  private FragmentCourierOrderBinding(ScrollView rootView,
      CheckboxRightView bringInternationalBlanksCheck,
      BannerView dynamicMessageBanner, BannerView infoMessageBanner,
      AppCompatTextView discountFootnote,
      ButtonWithProgressFrame callCourierButton, InputView commentInput,
      CellView courierOrdersCell, View courierOrdersCellDivider,
      InputView dateTimeInput, View focusEater, InputView fromInput,
      InputView fromInputAddress, InputView fromPhoneInput) {
    this.root = rootView;
    this.bringInternationalBlanksCheck = bringInternationalBlanksCheck;
    this.dynamicMessageBanner = dynamicMessageBanner;
    this.infoMessageBanner = infoMessageBanner;
    this.discountFootnote = discountFootnote;
    this.callCourierButton = callCourierButton;
    this.commentInput = commentInput;
    this.courierOrdersCell = courierOrdersCell;
    this.courierOrdersCellDivider = courierOrdersCellDivider;
    this.dateTimeInput = dateTimeInput;
    this.focusEater = focusEater;
    this.fromInput = fromInput;
    this.fromInputAddress = fromInputAddress;
    this.fromPhoneInput = fromPhoneInput;
  }

  @Override
  public ScrollView getRoot() {
    return root;
  }

  public static FragmentCourierOrderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root itself instead of the parent;
    // addView then attaches it only when asked, and throws if parent is null in that case.
    View root = inflater.inflate(R.layout.fragment_courier_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before every lookup, so after a break it names the missing view; for example, a
   * layout lacking R.id.dateTime fails with a message ending in ":id/dateTime" even if later views
   * are present.
   */
  public static FragmentCourierOrderBinding bind(View rootView) {
    // Any missing required child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bringInternationBlanksCheck;
      CheckboxRightView bringInternationalBlanksCheck = ViewBindings.findChildViewById(rootView, id);
      if (bringInternationalBlanksCheck == null) {
        break missingId;
      }

      id = R.id.bvDynamicMessage;
      BannerView dynamicMessageBanner = ViewBindings.findChildViewById(rootView, id);
      if (dynamicMessageBanner == null) {
        break missingId;
      }

      id = R.id.bvInfoMessageContainer;
      BannerView infoMessageBanner = ViewBindings.findChildViewById(rootView, id);
      if (infoMessageBanner == null) {
        break missingId;
      }

      id = R.id.c2cProfDiscountFootnote;
      AppCompatTextView discountFootnote = ViewBindings.findChildViewById(rootView, id);
      if (discountFootnote == null) {
        break missingId;
      }

      id = R.id.callCourierButton;
      ButtonWithProgressFrame callCourierButton = ViewBindings.findChildViewById(rootView, id);
      if (callCourierButton == null) {
        break missingId;
      }

      id = R.id.commentInput;
      InputView commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.courierOrdersCell;
      CellView courierOrdersCell = ViewBindings.findChildViewById(rootView, id);
      if (courierOrdersCell == null) {
        break missingId;
      }

      id = R.id.courierOrdersCellDivider;
      View courierOrdersCellDivider = ViewBindings.findChildViewById(rootView, id);
      if (courierOrdersCellDivider == null) {
        break missingId;
      }

      id = R.id.dateTime;
      InputView dateTimeInput = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeInput == null) {
        break missingId;
      }

      id = R.id.focusEater;
      View focusEater = ViewBindings.findChildViewById(rootView, id);
      if (focusEater == null) {
        break missingId;
      }

      id = R.id.fromInput;
      InputView fromInput = ViewBindings.findChildViewById(rootView, id);
      if (fromInput == null) {
        break missingId;
      }

      id = R.id.fromInputAddress;
      InputView fromInputAddress = ViewBindings.findChildViewById(rootView, id);
      if (fromInputAddress == null) {
        break missingId;
      }

      id = R.id.fromPhoneInput;
      InputView fromPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (fromPhoneInput == null) {
        break missingId;
      }

      // The ScrollView cast runs only after every child lookup has succeeded, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view error.
      return new FragmentCourierOrderBinding((ScrollView) rootView, bringInternationalBlanksCheck,
          dynamicMessageBanner, infoMessageBanner, discountFootnote, callCourierButton, commentInput,
          courierOrdersCell, courierOrdersCellDivider, dateTimeInput, focusEater, fromInput,
          fromInputAddress, fromPhoneInput);
    }
    // getResourceName gives the package:type/entry form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
