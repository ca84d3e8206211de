/*
 * Binds the list_item_ems_booking_delivery layout: a LinearLayout root, also exposed as container,
 * holding three block layouts, a divider, four text views, six cells, five buttons and three
 * banners. bind searches the root for twenty-two children in a fixed order and builds the binding
 * only when all are found. The first absent child stops the search and throws with that child's
 * resource name, so one missing view hides whether later ones are missing too. inflate creates the
 * view from the layout and routes it through bind.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.BannerView;
import ru.welreza.mobileapp.widget.ButtonView;
import ru.welreza.mobileapp.widget.CellView;

public final class ListItemEmsBookingDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three block fields come from R.id.blockChooseEntrance, R.id.blockDeliveryData and
   * R.id.blockPostOfficeData, with the words of each id reordered in the field name.
   */
  @NonNull
  public final LinearLayout chooseEntranceBlock;

  @NonNull
  public final LinearLayout deliveryDataBlock;

  @NonNull
  public final LinearLayout postOfficeDataBlock;

  /**
   * Found under R.id.bottomDivider as a plain View, so no widget type is checked for it.
   */
  @NonNull
  public final View bottomDivider;

  /**
   * Comes from R.id.chooseMethodOfRecept, whose name differs from this field's.
   */
  @NonNull
  public final AppCompatTextView chooseMethodTitle;

  /**
   * Six CellView fields come from ids that match their names: deliveryAddress,
   * deliveryDataAndTime, postOfficeAddress, recipientNameAndPhone, startForReceiveDataAndTime and
   * timeUntilClothing.
   */
  @NonNull
  public final CellView deliveryAddress;

  @NonNull
  public final CellView deliveryDataAndTime;

  /**
   * This field and the other ButtonView, BannerView and courier text fields come from ids with an
   * ems prefix, such as R.id.emsChangeDeliveryButton; pepBanner maps to R.id.emsPEPBanner.
   */
  @NonNull
  public final ButtonView changeDeliveryButton;

  @NonNull
  public final ButtonView chooseCourierButton;

  @NonNull
  public final ButtonView chooseNewOpsButton;

  @NonNull
  public final ButtonView chooseOfficeButton;

  @NonNull
  public final AppCompatTextView courierInfo;

  @NonNull
  public final AppCompatTextView courierPlanned;

  @NonNull
  public final BannerView expiredSlotBanner;

  @NonNull
  public final BannerView pepBanner;

  @NonNull
  public final ButtonView takeEmsHereButton;

  @NonNull
  public final BannerView warningBanner;

  /**
   * The same object as rootView, cast from it in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CellView postOfficeAddress;

  @NonNull
  public final CellView recipientNameAndPhone;

  @NonNull
  public final CellView startForReceiveDataAndTime;

  @NonNull
  public final AppCompatTextView subtitleInfo;

  @NonNull
  public final CellView timeUntilClothing;

  /**
   * Stores every found view as is; bind calls this only once all twenty-two lookups have
   * succeeded.
   */
  private ListItemEmsBookingDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chooseEntranceBlock, @NonNull LinearLayout deliveryDataBlock,
      @NonNull LinearLayout postOfficeDataBlock, @NonNull View bottomDivider,
      @NonNull AppCompatTextView chooseMethodTitle, @NonNull CellView deliveryAddress,
      @NonNull CellView deliveryDataAndTime, @NonNull ButtonView changeDeliveryButton,
      @NonNull ButtonView chooseCourierButton, @NonNull ButtonView chooseNewOpsButton,
      @NonNull ButtonView chooseOfficeButton, @NonNull AppCompatTextView courierInfo,
      @NonNull AppCompatTextView courierPlanned, @NonNull BannerView expiredSlotBanner,
      @NonNull BannerView pepBanner, @NonNull ButtonView takeEmsHereButton,
      @NonNull BannerView warningBanner, @NonNull LinearLayout container,
      @NonNull CellView postOfficeAddress, @NonNull CellView recipientNameAndPhone,
      @NonNull CellView startForReceiveDataAndTime, @NonNull AppCompatTextView subtitleInfo,
      @NonNull CellView timeUntilClothing) {
    this.rootView = rootView;
    this.chooseEntranceBlock = chooseEntranceBlock;
    this.deliveryDataBlock = deliveryDataBlock;
    this.postOfficeDataBlock = postOfficeDataBlock;
    this.bottomDivider = bottomDivider;
    this.chooseMethodTitle = chooseMethodTitle;
    this.deliveryAddress = deliveryAddress;
    this.deliveryDataAndTime = deliveryDataAndTime;
    this.changeDeliveryButton = changeDeliveryButton;
    this.chooseCourierButton = chooseCourierButton;
    this.chooseNewOpsButton = chooseNewOpsButton;
    this.chooseOfficeButton = chooseOfficeButton;
    this.courierInfo = courierInfo;
    this.courierPlanned = courierPlanned;
    this.expiredSlotBanner = expiredSlotBanner;
    this.pepBanner = pepBanner;
    this.takeEmsHereButton = takeEmsHereButton;
    this.warningBanner = warningBanner;
    this.container = container;
    this.postOfficeAddress = postOfficeAddress;
    this.recipientNameAndPhone = recipientNameAndPhone;
    this.startForReceiveDataAndTime = startForReceiveDataAndTime;
    this.subtitleInfo = subtitleInfo;
    this.timeUntilClothing = timeUntilClothing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout as container.
    return rootView;
  }

  @NonNull
  public static ListItemEmsBookingDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so the layout root, not parent, is what bind
    // receives; parent still supplies layout params and must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.list_item_ems_booking_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEmsBookingDeliveryBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out of the block with its id.
    int id;
    // Each step writes the id before its lookup, so a break leaves id on the absent child. For
    // example, if emsCourierInfo is missing, the eleven lookups before it have passed, the message
    // names emsCourierInfo, and the remaining ten are never tried.
    missingId: {
      id = R.id.blockChooseEntrance;
      // The result is assigned to the declared type, so a child of another type with this id fails
      // with ClassCastException instead of a null break.
      LinearLayout chooseEntranceBlock = ViewBindings.findChildViewById(rootView, id);
      if (chooseEntranceBlock == null) {
        break missingId;
      }

      id = R.id.blockDeliveryData;
      LinearLayout deliveryDataBlock = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDataBlock == null) {
        break missingId;
      }

      id = R.id.blockPostOfficeData;
      LinearLayout postOfficeDataBlock = ViewBindings.findChildViewById(rootView, id);
      if (postOfficeDataBlock == null) {
        break missingId;
      }

      // This lookup order decides which absent child is reported first, not the order of the
      // fields or of the views in the layout.
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.chooseMethodOfRecept;
      AppCompatTextView chooseMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseMethodTitle == null) {
        break missingId;
      }

      id = R.id.deliveryAddress;
      CellView deliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddress == null) {
        break missingId;
      }

      id = R.id.deliveryDataAndTime;
      CellView deliveryDataAndTime = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDataAndTime == null) {
        break missingId;
      }

      id = R.id.emsChangeDeliveryButton;
      ButtonView changeDeliveryButton = ViewBindings.findChildViewById(rootView, id);
      if (changeDeliveryButton == null) {
        break missingId;
      }

      id = R.id.emsChooseCourierButton;
      ButtonView chooseCourierButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseCourierButton == null) {
        break missingId;
      }

      id = R.id.emsChooseNewOpsButton;
      ButtonView chooseNewOpsButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseNewOpsButton == null) {
        break missingId;
      }

      id = R.id.emsChooseOfficeButton;
      ButtonView chooseOfficeButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseOfficeButton == null) {
        break missingId;
      }

      id = R.id.emsCourierInfo;
      AppCompatTextView courierInfo = ViewBindings.findChildViewById(rootView, id);
      if (courierInfo == null) {
        break missingId;
      }

      id = R.id.emsCourierPlanned;
      AppCompatTextView courierPlanned = ViewBindings.findChildViewById(rootView, id);
      if (courierPlanned == null) {
        break missingId;
      }

      id = R.id.emsExpiredSlotBanner;
      BannerView expiredSlotBanner = ViewBindings.findChildViewById(rootView, id);
      if (expiredSlotBanner == null) {
        break missingId;
      }

      id = R.id.emsPEPBanner;
      BannerView pepBanner = ViewBindings.findChildViewById(rootView, id);
      if (pepBanner == null) {
        break missingId;
      }

      id = R.id.emsTakeEmsHereButton;
      ButtonView takeEmsHereButton = ViewBindings.findChildViewById(rootView, id);
      if (takeEmsHereButton == null) {
        break missingId;
      }

      id = R.id.emsWarningBanner;
      BannerView warningBanner = ViewBindings.findChildViewById(rootView, id);
      if (warningBanner == null) {
        break missingId;
      }

      // The root cast sits in the middle of the sequence, so a root that is not a LinearLayout
      // passes the first seventeen lookups and then throws ClassCastException here, before
      // postOfficeAddress is searched.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.postOfficeAddress;
      CellView postOfficeAddress = ViewBindings.findChildViewById(rootView, id);
      if (postOfficeAddress == null) {
        break missingId;
      }

      id = R.id.recipientNameAndPhone;
      CellView recipientNameAndPhone = ViewBindings.findChildViewById(rootView, id);
      if (recipientNameAndPhone == null) {
        break missingId;
      }

      id = R.id.startForReceiveDataAndTime;
      CellView startForReceiveDataAndTime = ViewBindings.findChildViewById(rootView, id);
      if (startForReceiveDataAndTime == null) {
        break missingId;
      }

      id = R.id.subtitleInfo;
      AppCompatTextView subtitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (subtitleInfo == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means none of the twenty-two children
      // was null.
      id = R.id.timeUntilClothing;
      CellView timeUntilClothing = ViewBindings.findChildViewById(rootView, id);
      if (timeUntilClothing == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; several neighbours share
      // a type, so a swap would still compile but bind the wrong views.
      return new ListItemEmsBookingDeliveryBinding((LinearLayout) rootView, chooseEntranceBlock,
          deliveryDataBlock, postOfficeDataBlock, bottomDivider, chooseMethodTitle, deliveryAddress,
          deliveryDataAndTime, changeDeliveryButton, chooseCourierButton, chooseNewOpsButton,
          chooseOfficeButton, courierInfo, courierPlanned, expiredSlotBanner, pepBanner,
          takeEmsHereButton, warningBanner, container, postOfficeAddress, recipientNameAndPhone,
          startForReceiveDataAndTime, subtitleInfo, timeUntilClothing);
    }
    // Reached only by a break; the id becomes its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
