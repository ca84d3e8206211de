/*
 * Binds the activity_ops_booking_info layout, a LinearLayout root, to final references for
 * nineteen of its views and one nested binding. Most fields are TextViews or image views.
 * Alongside them sit an AppBar, an AppCompatButton, a ConstraintLayout, two RoundDottedDivider
 * views, a NestedScrollView, a FrameLayout and a plain View. The mapPinLayout entry differs: its
 * view is found by id and then passed to LayoutMapPinBinding.bind, and the field keeps that
 * result. Both inflate overloads end in bind, which checks ids in the alphabetical order of their
 * names and throws naming the first one missing.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.RoundDottedDivider;
import com.norroria.welreza.client.android.ui.shared.widget.AppBar;

public final class ActivityOpsBookingInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final AppCompatButton bookingCancel;

  @NonNull
  public final TextView bookingDate;

  @NonNull
  public final TextView bookingNumber;

  @NonNull
  public final TextView bookingNumberTitle;

  @NonNull
  public final TextView bookingTime;

  /**
   * A ConstraintLayout found by id inside the LinearLayout root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout content;

  /**
   * divider1 and divider2 are both RoundDottedDivider views with separate ids, each checked on its
   * own.
   */
  @NonNull
  public final RoundDottedDivider divider1;

  @NonNull
  public final RoundDottedDivider divider2;

  /**
   * A plain View; bind only checks that R.id.drivingView exists.
   */
  @NonNull
  public final View drivingView;

  /**
   * Holds the LayoutMapPinBinding built in bind from the view with id mapPinLayout, not that view
   * itself.
   */
  @NonNull
  public final LayoutMapPinBinding mapPinLayout;

  @NonNull
  public final AppCompatImageView mapSection;

  /**
   * A FrameLayout separate from the mapSection image, bound under its own id.
   */
  @NonNull
  public final FrameLayout mapSectionClickable;

  @NonNull
  public final TextView postal;

  /**
   * Resolved from R.id.scroll_view, which is spelled differently from this field.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatImageView storeIcon;

  @NonNull
  public final TextView visitPurposeTitle;

  @NonNull
  public final TextView visitPurposeValue;

  @NonNull
  public final TextView windowNumber;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private ActivityOpsBookingInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull AppBar appBar, @NonNull AppCompatButton bookingCancel, @NonNull TextView bookingDate,
      @NonNull TextView bookingNumber, @NonNull TextView bookingNumberTitle,
      @NonNull TextView bookingTime, @NonNull ConstraintLayout content,
      @NonNull RoundDottedDivider divider1, @NonNull RoundDottedDivider divider2,
      @NonNull View drivingView, @NonNull LayoutMapPinBinding mapPinLayout,
      @NonNull AppCompatImageView mapSection, @NonNull FrameLayout mapSectionClickable,
      @NonNull TextView postal, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatImageView storeIcon, @NonNull TextView visitPurposeTitle,
      @NonNull TextView visitPurposeValue, @NonNull TextView windowNumber) {
    this.rootView = rootView;
    this.address = address;
    this.appBar = appBar;
    this.bookingCancel = bookingCancel;
    this.bookingDate = bookingDate;
    this.bookingNumber = bookingNumber;
    this.bookingNumberTitle = bookingNumberTitle;
    this.bookingTime = bookingTime;
    this.content = content;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.drivingView = drivingView;
    this.mapPinLayout = mapPinLayout;
    this.mapSection = mapSection;
    this.mapSectionClickable = mapSectionClickable;
    this.postal = postal;
    this.scrollView = scrollView;
    this.storeIcon = storeIcon;
    this.visitPurposeTitle = visitPurposeTitle;
    this.visitPurposeValue = visitPurposeValue;
    this.windowNumber = windowNumber;
  }

  /**
   * Returns the LinearLayout passed to the constructor, which is the same view that was given to
   * bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpsBookingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root comes back detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpsBookingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root during inflation; attachment is left to the
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ops_booking_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpsBookingInfoBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bookingCancel;
      AppCompatButton bookingCancel = ViewBindings.findChildViewById(rootView, id);
      if (bookingCancel == null) {
        break missingId;
      }

      id = R.id.bookingDate;
      TextView bookingDate = ViewBindings.findChildViewById(rootView, id);
      if (bookingDate == null) {
        break missingId;
      }

      id = R.id.bookingNumber;
      TextView bookingNumber = ViewBindings.findChildViewById(rootView, id);
      if (bookingNumber == null) {
        break missingId;
      }

      id = R.id.bookingNumberTitle;
      TextView bookingNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookingNumberTitle == null) {
        break missingId;
      }

      id = R.id.bookingTime;
      TextView bookingTime = ViewBindings.findChildViewById(rootView, id);
      if (bookingTime == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider1;
      RoundDottedDivider divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      RoundDottedDivider divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.drivingView;
      View drivingView = ViewBindings.findChildViewById(rootView, id);
      if (drivingView == null) {
        break missingId;
      }

      // The nested layout's root must be present before it can be wrapped; if this lookup fails,
      // the message names R.id.mapPinLayout.
      id = R.id.mapPinLayout;
      View mapPinLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapPinLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so whatever LayoutMapPinBinding.bind does with this
      // view happens before mapSection and the views after it are checked.
      LayoutMapPinBinding binding_mapPinLayout = LayoutMapPinBinding.bind(mapPinLayout);

      id = R.id.mapSection;
      AppCompatImageView mapSection = ViewBindings.findChildViewById(rootView, id);
      if (mapSection == null) {
        break missingId;
      }

      id = R.id.mapSectionClickable;
      FrameLayout mapSectionClickable = ViewBindings.findChildViewById(rootView, id);
      if (mapSectionClickable == null) {
        break missingId;
      }

      id = R.id.postal;
      TextView postal = ViewBindings.findChildViewById(rootView, id);
      if (postal == null) {
        break missingId;
      }

      // Fifteen lookups and the nested bind have already run when this one starts; a miss here or
      // in any of the four after it still throws, so that nested binding is never returned.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.storeIcon;
      AppCompatImageView storeIcon = ViewBindings.findChildViewById(rootView, id);
      if (storeIcon == null) {
        break missingId;
      }

      id = R.id.visitPurposeTitle;
      TextView visitPurposeTitle = ViewBindings.findChildViewById(rootView, id);
      if (visitPurposeTitle == null) {
        break missingId;
      }

      id = R.id.visitPurposeValue;
      TextView visitPurposeValue = ViewBindings.findChildViewById(rootView, id);
      if (visitPurposeValue == null) {
        break missingId;
      }

      id = R.id.windowNumber;
      TextView windowNumber = ViewBindings.findChildViewById(rootView, id);
      if (windowNumber == null) {
        break missingId;
      }

      // The field receives binding_mapPinLayout, the wrapped binding, rather than the mapPinLayout
      // view found above; the root cast requires a LinearLayout.
      return new ActivityOpsBookingInfoBinding((LinearLayout) rootView, address, appBar,
          bookingCancel, bookingDate, bookingNumber, bookingNumberTitle, bookingTime, content,
          divider1, divider2, drivingView, binding_mapPinLayout, mapSection, mapSectionClickable,
          postal, scrollView, storeIcon, visitPurposeTitle, visitPurposeValue, windowNumber);
    }
    // id still holds the value set just before the failed lookup, so the reported name is the view
    // that came back null, never a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
