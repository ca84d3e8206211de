/*
 * Binds the item_about_parcel layout: a ConstraintLayout root holding a CellView header, many text
 * views paired by name such as sender and senderTitle, status and description texts, two dividers
 * and two guidelines. inflate builds the layout and passes its top view to bind. bind takes the
 * root by cast, then looks up the other 30 children by ID in the same order as the fields. The
 * private constructor only stores the results, so a returned instance has every field set, and a
 * layout missing any required ID makes bind throw instead of returning.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.CellView;

public final class ItemAboutParcelBinding implements ViewBinding {
  /**
   * The view that getRoot returns; bind stores the same object here as in containerLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by ID: bind casts the root itself into this field, so containerLayout and rootView
   * always refer to one view, and changes made through either show up in getRoot.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Header cell of type CellView, the only child whose type is not an AppCompat text view, a plain
   * View or a Guideline.
   */
  @NonNull
  public final CellView aboutParcelTitle;

  @NonNull
  public final AppCompatTextView autoAddInfo;

  /**
   * Looked up as a plain View, so a view of any type under this ID will bind; the same holds for
   * topDivider.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatTextView cashOnDelivery;

  @NonNull
  public final AppCompatTextView cashOnDeliveryTitle;

  @NonNull
  public final AppCompatTextView compulsoryPayment;

  @NonNull
  public final AppCompatTextView compulsoryPaymentTitle;

  @NonNull
  public final AppCompatTextView deliveryStatus;

  @NonNull
  public final AppCompatTextView destinationAddress;

  @NonNull
  public final AppCompatTextView destinationAddressTitle;

  @NonNull
  public final AppCompatTextView dimensions;

  @NonNull
  public final AppCompatTextView dimensionsTitle;

  /**
   * The four ezpPenalty views are looked up in this order, and only the Date view has a matching
   * Title view.
   */
  @NonNull
  public final AppCompatTextView ezpPenaltyDate;

  @NonNull
  public final AppCompatTextView ezpPenaltyDateTitle;

  @NonNull
  public final AppCompatTextView ezpPenaltyPaid;

  @NonNull
  public final AppCompatTextView ezpPenaltyStatus;

  /**
   * The guidelines are bound like the other children, so both must carry their IDs in the layout
   * for bind to succeed.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatTextView insuranceValue;

  @NonNull
  public final AppCompatTextView insuranceValueTitle;

  @NonNull
  public final AppCompatTextView mailType;

  @NonNull
  public final AppCompatTextView mailTypeTitle;

  @NonNull
  public final AppCompatTextView parcelDescription;

  @NonNull
  public final AppCompatTextView recipient;

  @NonNull
  public final AppCompatTextView recipientTitle;

  @NonNull
  public final AppCompatTextView sender;

  @NonNull
  public final AppCompatTextView senderTitle;

  @NonNull
  public final View topDivider;

  @NonNull
  public final AppCompatTextView weight;

  @NonNull
  public final AppCompatTextView weightTitle;

  private ItemAboutParcelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull CellView aboutParcelTitle,
      @NonNull AppCompatTextView autoAddInfo, @NonNull View bottomDivider,
      @NonNull AppCompatTextView cashOnDelivery, @NonNull AppCompatTextView cashOnDeliveryTitle,
      @NonNull AppCompatTextView compulsoryPayment,
      @NonNull AppCompatTextView compulsoryPaymentTitle,
      @NonNull AppCompatTextView deliveryStatus, @NonNull AppCompatTextView destinationAddress,
      @NonNull AppCompatTextView destinationAddressTitle, @NonNull AppCompatTextView dimensions,
      @NonNull AppCompatTextView dimensionsTitle, @NonNull AppCompatTextView ezpPenaltyDate,
      @NonNull AppCompatTextView ezpPenaltyDateTitle, @NonNull AppCompatTextView ezpPenaltyPaid,
      @NonNull AppCompatTextView ezpPenaltyStatus, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull AppCompatTextView insuranceValue,
      @NonNull AppCompatTextView insuranceValueTitle, @NonNull AppCompatTextView mailType,
      @NonNull AppCompatTextView mailTypeTitle, @NonNull AppCompatTextView parcelDescription,
      @NonNull AppCompatTextView recipient, @NonNull AppCompatTextView recipientTitle,
      @NonNull AppCompatTextView sender, @NonNull AppCompatTextView senderTitle,
      @NonNull View topDivider, @NonNull AppCompatTextView weight,
      @NonNull AppCompatTextView weightTitle) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.aboutParcelTitle = aboutParcelTitle;
    this.autoAddInfo = autoAddInfo;
    this.bottomDivider = bottomDivider;
    this.cashOnDelivery = cashOnDelivery;
    this.cashOnDeliveryTitle = cashOnDeliveryTitle;
    this.compulsoryPayment = compulsoryPayment;
    this.compulsoryPaymentTitle = compulsoryPaymentTitle;
    this.deliveryStatus = deliveryStatus;
    this.destinationAddress = destinationAddress;
    this.destinationAddressTitle = destinationAddressTitle;
    this.dimensions = dimensions;
    this.dimensionsTitle = dimensionsTitle;
    this.ezpPenaltyDate = ezpPenaltyDate;
    this.ezpPenaltyDateTitle = ezpPenaltyDateTitle;
    this.ezpPenaltyPaid = ezpPenaltyPaid;
    this.ezpPenaltyStatus = ezpPenaltyStatus;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.insuranceValue = insuranceValue;
    this.insuranceValueTitle = insuranceValueTitle;
    this.mailType = mailType;
    this.mailTypeTitle = mailTypeTitle;
    this.parcelDescription = parcelDescription;
    this.recipient = recipient;
    this.recipientTitle = recipientTitle;
    this.sender = sender;
    this.senderTitle = senderTitle;
    this.topDivider = topDivider;
    this.weight = weight;
    this.weightTitle = weightTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutParcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own top view, which bind needs, rather than
    // the parent; the parent still supplies layout params for that view.
    View root = inflater.inflate(R.layout.item_about_parcel, parent, false);
    // The view is attached by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutParcelBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up; after a break out of the labelled block it still
    // holds the ID of the first view that was not found.
    int id;
    missingId: {
      // The root is taken by cast, not by lookup, because findChildViewById searches below the
      // root; a root that is not a ConstraintLayout throws ClassCastException here, before any
      // child is searched.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // Each lookup stores its ID in id first and leaves the block on the first null, so once one
      // view is missing the later views are never searched, and only that first missing ID is
      // reported.
      id = R.id.aboutParcelTitle;
      CellView aboutParcelTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutParcelTitle == null) {
        break missingId;
      }

      id = R.id.autoAddInfo;
      AppCompatTextView autoAddInfo = ViewBindings.findChildViewById(rootView, id);
      if (autoAddInfo == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.cashOnDelivery;
      AppCompatTextView cashOnDelivery = ViewBindings.findChildViewById(rootView, id);
      if (cashOnDelivery == null) {
        break missingId;
      }

      id = R.id.cashOnDeliveryTitle;
      AppCompatTextView cashOnDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (cashOnDeliveryTitle == null) {
        break missingId;
      }

      id = R.id.compulsoryPayment;
      AppCompatTextView compulsoryPayment = ViewBindings.findChildViewById(rootView, id);
      if (compulsoryPayment == null) {
        break missingId;
      }

      id = R.id.compulsoryPaymentTitle;
      AppCompatTextView compulsoryPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (compulsoryPaymentTitle == null) {
        break missingId;
      }

      id = R.id.deliveryStatus;
      AppCompatTextView deliveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (deliveryStatus == null) {
        break missingId;
      }

      id = R.id.destinationAddress;
      AppCompatTextView destinationAddress = ViewBindings.findChildViewById(rootView, id);
      if (destinationAddress == null) {
        break missingId;
      }

      id = R.id.destinationAddressTitle;
      AppCompatTextView destinationAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (destinationAddressTitle == null) {
        break missingId;
      }

      id = R.id.dimensions;
      AppCompatTextView dimensions = ViewBindings.findChildViewById(rootView, id);
      if (dimensions == null) {
        break missingId;
      }

      id = R.id.dimensionsTitle;
      AppCompatTextView dimensionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (dimensionsTitle == null) {
        break missingId;
      }

      id = R.id.ezpPenaltyDate;
      AppCompatTextView ezpPenaltyDate = ViewBindings.findChildViewById(rootView, id);
      if (ezpPenaltyDate == null) {
        break missingId;
      }

      id = R.id.ezpPenaltyDateTitle;
      AppCompatTextView ezpPenaltyDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (ezpPenaltyDateTitle == null) {
        break missingId;
      }

      id = R.id.ezpPenaltyPaid;
      AppCompatTextView ezpPenaltyPaid = ViewBindings.findChildViewById(rootView, id);
      if (ezpPenaltyPaid == null) {
        break missingId;
      }

      id = R.id.ezpPenaltyStatus;
      AppCompatTextView ezpPenaltyStatus = ViewBindings.findChildViewById(rootView, id);
      if (ezpPenaltyStatus == null) {
        break missingId;
      }

      // Guideline lookups follow the same null check as the text views, so a missing guideline
      // fails the whole bind.
      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.insuranceValue;
      AppCompatTextView insuranceValue = ViewBindings.findChildViewById(rootView, id);
      if (insuranceValue == null) {
        break missingId;
      }

      id = R.id.insuranceValueTitle;
      AppCompatTextView insuranceValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (insuranceValueTitle == null) {
        break missingId;
      }

      id = R.id.mailType;
      AppCompatTextView mailType = ViewBindings.findChildViewById(rootView, id);
      if (mailType == null) {
        break missingId;
      }

      id = R.id.mailTypeTitle;
      AppCompatTextView mailTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (mailTypeTitle == null) {
        break missingId;
      }

      id = R.id.parcelDescription;
      AppCompatTextView parcelDescription = ViewBindings.findChildViewById(rootView, id);
      if (parcelDescription == null) {
        break missingId;
      }

      id = R.id.recipient;
      AppCompatTextView recipient = ViewBindings.findChildViewById(rootView, id);
      if (recipient == null) {
        break missingId;
      }

      id = R.id.recipientTitle;
      AppCompatTextView recipientTitle = ViewBindings.findChildViewById(rootView, id);
      if (recipientTitle == null) {
        break missingId;
      }

      id = R.id.sender;
      AppCompatTextView sender = ViewBindings.findChildViewById(rootView, id);
      if (sender == null) {
        break missingId;
      }

      id = R.id.senderTitle;
      AppCompatTextView senderTitle = ViewBindings.findChildViewById(rootView, id);
      if (senderTitle == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.weight;
      AppCompatTextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.weightTitle;
      AppCompatTextView weightTitle = ViewBindings.findChildViewById(rootView, id);
      if (weightTitle == null) {
        break missingId;
      }

      // The root is cast again for the first argument, which is the same object already held in
      // containerLayout.
      return new ItemAboutParcelBinding((ConstraintLayout) rootView, containerLayout,
          aboutParcelTitle, autoAddInfo, bottomDivider, cashOnDelivery, cashOnDeliveryTitle,
          compulsoryPayment, compulsoryPaymentTitle, deliveryStatus, destinationAddress,
          destinationAddressTitle, dimensions, dimensionsTitle, ezpPenaltyDate, ezpPenaltyDateTitle,
          ezpPenaltyPaid, ezpPenaltyStatus, guidelineEnd, guidelineStart, insuranceValue,
          insuranceValueTitle, mailType, mailTypeTitle, parcelDescription, recipient, recipientTitle,
          sender, senderTitle, topDivider, weight, weightTitle);
    }
    // Reached only by a break. For example, if every view up to senderTitle is found but
    // topDivider is missing, id holds R.id.topDivider, and getResourceName turns it into its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Because bind throws, it never returns a partly filled binding; the resource name is appended
    // directly after the message prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
