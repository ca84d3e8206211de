/*
 * Binds the child views of the screen_combined_delivery layout, whose root is a ScrollView, to
 * typed final fields, so callers can reach them without doing their own id lookups. Either inflate
 * overload inflates the layout detached and hands the root to bind. bind fetches each required
 * child by id in a fixed order and passes all of them to the private constructor. If any lookup
 * returns null, bind stops at that point and throws a NullPointerException naming the missing id,
 * so a binding object exists only when every one of its views was found.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.ButtonWithProgressFrame;

import ru.welreza.mobileapp.widget.BannerView;
import ru.welreza.mobileapp.widget.ButtonView;
import ru.welreza.mobileapp.widget.CalendarView;
import ru.welreza.mobileapp.widget.CellView;
import ru.welreza.mobileapp.widget.ExtendedButtonView;
import ru.welreza.mobileapp.widget.InputRowView;
import ru.welreza.mobileapp.widget.InputView;
import ru.welreza.mobileapp.widget.adapterdelegates.DelegateLayout;

/**
 * The constructor is private, so instances come only from bind; each public field then refers to a
 * view found under the root at bind time and is never reassigned.
 */
public final class ScreenCombinedDeliveryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; it is
   * typed as ScrollView because bind casts the layout root to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView aboutPaymentButton;

  @NonNull
  public final AppCompatTextView aboutServiceButton;

  @NonNull
  public final InputView addressDelivery;

  @NonNull
  public final ButtonView btnChangeConsolidateDeliveriesList;

  @NonNull
  public final ButtonWithProgressFrame btnOrderDelivery;

  @NonNull
  public final BannerView bvConsolidateDeliveryInformer;

  @NonNull
  public final BannerView bvDeliveryComment;

  @NonNull
  public final CellView cellDeliveryPaymentMethodBtn;

  /**
   * Declared as a plain TextView while most text fields here are AppCompatTextView. The field type
   * must match the class the layout uses for this id, or the typed assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final TextView deliveryAdditionalTitle;

  @NonNull
  public final CalendarView deliveryCalendar;

  @NonNull
  public final AppCompatTextView deliveryCommonTitle;

  @NonNull
  public final InputView deliveryDateAndTime;

  @NonNull
  public final FrameLayout deliveryDateAndTimeContainer;

  @NonNull
  public final AppCompatTextView deliveryDateAndTimeTitle;

  @NonNull
  public final BannerView deliveryDateReduceBanner;

  @NonNull
  public final AppCompatTextView deliveryTime;

  @NonNull
  public final DelegateLayout dlSelectedConsolidatedDeliveries;

  @NonNull
  public final ExtendedButtonView ebvPaymentButton;

  @NonNull
  public final View focusEaterCombinedDelivery;

  /**
   * Guidelines are looked up like any other view, so removing either guide from the layout makes
   * bind fail even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final InputRowView irvAddressDetails;

  @NonNull
  public final InputView ivCommentEntrance;

  @NonNull
  public final InputView ivCommentFloor;

  @NonNull
  public final InputView ivCommentIntercom;

  @NonNull
  public final InputView ivCourierComment;

  @NonNull
  public final InputView ivPhoneDelivery;

  @NonNull
  public final BannerView messageWithoutOpening;

  @NonNull
  public final AppCompatTextView rpoHeader;

  @NonNull
  public final AppCompatTextView rpoId;

  @NonNull
  public final AppCompatTextView rpoTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvDeliveryPaymentMethodTitle;

  /**
   * Stores the views exactly as bind found them and runs no checks of its own, so bind is the only
   * place that enforces presence. The parameter order must match bind's call; since many
   * parameters share a type such as InputView or AppCompatTextView, a swapped pair would still
   * compile but wire the wrong view to a field.
   */
  private ScreenCombinedDeliveryBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView aboutPaymentButton, @NonNull AppCompatTextView aboutServiceButton,
      @NonNull InputView addressDelivery, @NonNull ButtonView btnChangeConsolidateDeliveriesList,
      @NonNull ButtonWithProgressFrame btnOrderDelivery,
      @NonNull BannerView bvConsolidateDeliveryInformer, @NonNull BannerView bvDeliveryComment,
      @NonNull CellView cellDeliveryPaymentMethodBtn, @NonNull TextView deliveryAdditionalTitle,
      @NonNull CalendarView deliveryCalendar, @NonNull AppCompatTextView deliveryCommonTitle,
      @NonNull InputView deliveryDateAndTime,
      @NonNull FrameLayout deliveryDateAndTimeContainer,
      @NonNull AppCompatTextView deliveryDateAndTimeTitle,
      @NonNull BannerView deliveryDateReduceBanner, @NonNull AppCompatTextView deliveryTime,
      @NonNull DelegateLayout dlSelectedConsolidatedDeliveries,
      @NonNull ExtendedButtonView ebvPaymentButton, @NonNull View focusEaterCombinedDelivery,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull InputRowView irvAddressDetails, @NonNull InputView ivCommentEntrance,
      @NonNull InputView ivCommentFloor, @NonNull InputView ivCommentIntercom,
      @NonNull InputView ivCourierComment, @NonNull InputView ivPhoneDelivery,
      @NonNull BannerView messageWithoutOpening, @NonNull AppCompatTextView rpoHeader,
      @NonNull AppCompatTextView rpoId, @NonNull AppCompatTextView rpoTitle,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvDeliveryPaymentMethodTitle) {
    this.rootView = rootView;
    this.aboutPaymentButton = aboutPaymentButton;
    this.aboutServiceButton = aboutServiceButton;
    this.addressDelivery = addressDelivery;
    this.btnChangeConsolidateDeliveriesList = btnChangeConsolidateDeliveriesList;
    this.btnOrderDelivery = btnOrderDelivery;
    this.bvConsolidateDeliveryInformer = bvConsolidateDeliveryInformer;
    this.bvDeliveryComment = bvDeliveryComment;
    this.cellDeliveryPaymentMethodBtn = cellDeliveryPaymentMethodBtn;
    this.deliveryAdditionalTitle = deliveryAdditionalTitle;
    this.deliveryCalendar = deliveryCalendar;
    this.deliveryCommonTitle = deliveryCommonTitle;
    this.deliveryDateAndTime = deliveryDateAndTime;
    this.deliveryDateAndTimeContainer = deliveryDateAndTimeContainer;
    this.deliveryDateAndTimeTitle = deliveryDateAndTimeTitle;
    this.deliveryDateReduceBanner = deliveryDateReduceBanner;
    this.deliveryTime = deliveryTime;
    this.dlSelectedConsolidatedDeliveries = dlSelectedConsolidatedDeliveries;
    this.ebvPaymentButton = ebvPaymentButton;
    this.focusEaterCombinedDelivery = focusEaterCombinedDelivery;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.irvAddressDetails = irvAddressDetails;
    this.ivCommentEntrance = ivCommentEntrance;
    this.ivCommentFloor = ivCommentFloor;
    this.ivCommentIntercom = ivCommentIntercom;
    this.ivCourierComment = ivCourierComment;
    this.ivPhoneDelivery = ivPhoneDelivery;
    this.messageWithoutOpening = messageWithoutOpening;
    this.rpoHeader = rpoHeader;
    this.rpoId = rpoId;
    this.rpoTitle = rpoTitle;
    this.toolbar = toolbar;
    this.tvDeliveryPaymentMethodTitle = tvDeliveryPaymentMethodTitle;
  }

  /**
   * Returns the layout root, the same view bind received, which is what a caller places on screen.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. The root then gets no layout params
   * from a parent, and the caller must add it to the hierarchy itself.
   */
  @NonNull
  public static ScreenCombinedDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenCombinedDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed, but attaching is always false here. That lets the inflater build
    // layout params for the root from the parent's type while still returning the root view itself
    // rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.screen_combined_delivery, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true the parent must be
    // non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so an inflated layout that lacks a required id fails here
    // rather than later in the caller.
    return bind(root);
  }

  /**
   * Also accepts a root that was inflated elsewhere. That root must be a ScrollView for the final
   * cast, and each child is searched for beneath it with ViewBindings.findChildViewById.
   */
  @NonNull
  public static ScreenCombinedDeliveryBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing id is reported.
    int id;
    // The labeled block lets each failed lookup break straight to the error code after it,
    // skipping the constructor call. Because id always holds the id being tried, after a break it
    // names the view that was missing.
    missingId: {
      // Lookups run in the order written. If aboutPaymentButton is found but aboutServiceButton is
      // not, id is left at R.id.aboutServiceButton when the break happens, and none of the later
      // views are searched.
      id = R.id.aboutPaymentButton;
      AppCompatTextView aboutPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutPaymentButton == null) {
        break missingId;
      }

      id = R.id.aboutServiceButton;
      AppCompatTextView aboutServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutServiceButton == null) {
        break missingId;
      }

      id = R.id.addressDelivery;
      InputView addressDelivery = ViewBindings.findChildViewById(rootView, id);
      if (addressDelivery == null) {
        break missingId;
      }

      id = R.id.btnChangeConsolidateDeliveriesList;
      ButtonView btnChangeConsolidateDeliveriesList = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeConsolidateDeliveriesList == null) {
        break missingId;
      }

      id = R.id.btnOrderDelivery;
      ButtonWithProgressFrame btnOrderDelivery = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderDelivery == null) {
        break missingId;
      }

      id = R.id.bvConsolidateDeliveryInformer;
      BannerView bvConsolidateDeliveryInformer = ViewBindings.findChildViewById(rootView, id);
      if (bvConsolidateDeliveryInformer == null) {
        break missingId;
      }

      id = R.id.bvDeliveryComment;
      BannerView bvDeliveryComment = ViewBindings.findChildViewById(rootView, id);
      if (bvDeliveryComment == null) {
        break missingId;
      }

      id = R.id.cellDeliveryPaymentMethodBtn;
      CellView cellDeliveryPaymentMethodBtn = ViewBindings.findChildViewById(rootView, id);
      if (cellDeliveryPaymentMethodBtn == null) {
        break missingId;
      }

      id = R.id.deliveryAdditionalTitle;
      TextView deliveryAdditionalTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAdditionalTitle == null) {
        break missingId;
      }

      id = R.id.deliveryCalendar;
      CalendarView deliveryCalendar = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCalendar == null) {
        break missingId;
      }

      id = R.id.deliveryCommonTitle;
      AppCompatTextView deliveryCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCommonTitle == null) {
        break missingId;
      }

      id = R.id.deliveryDateAndTime;
      InputView deliveryDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateAndTime == null) {
        break missingId;
      }

      id = R.id.deliveryDateAndTimeContainer;
      FrameLayout deliveryDateAndTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateAndTimeContainer == null) {
        break missingId;
      }

      id = R.id.deliveryDateAndTimeTitle;
      AppCompatTextView deliveryDateAndTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateAndTimeTitle == null) {
        break missingId;
      }

      id = R.id.deliveryDateReduceBanner;
      BannerView deliveryDateReduceBanner = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateReduceBanner == null) {
        break missingId;
      }

      id = R.id.deliveryTime;
      AppCompatTextView deliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTime == null) {
        break missingId;
      }

      id = R.id.dlSelectedConsolidatedDeliveries;
      DelegateLayout dlSelectedConsolidatedDeliveries = ViewBindings.findChildViewById(rootView, id);
      if (dlSelectedConsolidatedDeliveries == null) {
        break missingId;
      }

      id = R.id.ebvPaymentButton;
      ExtendedButtonView ebvPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (ebvPaymentButton == null) {
        break missingId;
      }

      id = R.id.focusEaterCombinedDelivery;
      View focusEaterCombinedDelivery = ViewBindings.findChildViewById(rootView, id);
      if (focusEaterCombinedDelivery == null) {
        break missingId;
      }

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

      id = R.id.irvAddressDetails;
      InputRowView irvAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (irvAddressDetails == null) {
        break missingId;
      }

      id = R.id.ivCommentEntrance;
      InputView ivCommentEntrance = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentEntrance == null) {
        break missingId;
      }

      id = R.id.ivCommentFloor;
      InputView ivCommentFloor = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentFloor == null) {
        break missingId;
      }

      id = R.id.ivCommentIntercom;
      InputView ivCommentIntercom = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentIntercom == null) {
        break missingId;
      }

      id = R.id.ivCourierComment;
      InputView ivCourierComment = ViewBindings.findChildViewById(rootView, id);
      if (ivCourierComment == null) {
        break missingId;
      }

      id = R.id.ivPhoneDelivery;
      InputView ivPhoneDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneDelivery == null) {
        break missingId;
      }

      id = R.id.messageWithoutOpening;
      BannerView messageWithoutOpening = ViewBindings.findChildViewById(rootView, id);
      if (messageWithoutOpening == null) {
        break missingId;
      }

      id = R.id.rpoHeader;
      AppCompatTextView rpoHeader = ViewBindings.findChildViewById(rootView, id);
      if (rpoHeader == null) {
        break missingId;
      }

      id = R.id.rpoId;
      AppCompatTextView rpoId = ViewBindings.findChildViewById(rootView, id);
      if (rpoId == null) {
        break missingId;
      }

      id = R.id.rpoTitle;
      AppCompatTextView rpoTitle = ViewBindings.findChildViewById(rootView, id);
      if (rpoTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // R.id values are shared by name across layouts, and the other bindings also use
      // R.id.toolbar; the lookup stays scoped to this root, so it finds this screen's toolbar.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDeliveryPaymentMethodTitle;
      AppCompatTextView tvDeliveryPaymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryPaymentMethodTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the layout
      // root is not a ScrollView, and this happens only after all child lookups have passed.
      return new ScreenCombinedDeliveryBinding((ScrollView) rootView, aboutPaymentButton,
          aboutServiceButton, addressDelivery, btnChangeConsolidateDeliveriesList, btnOrderDelivery,
          bvConsolidateDeliveryInformer, bvDeliveryComment, cellDeliveryPaymentMethodBtn,
          deliveryAdditionalTitle, deliveryCalendar, deliveryCommonTitle, deliveryDateAndTime,
          deliveryDateAndTimeContainer, deliveryDateAndTimeTitle, deliveryDateReduceBanner,
          deliveryTime, dlSelectedConsolidatedDeliveries, ebvPaymentButton,
          focusEaterCombinedDelivery, guidelineEnd, guidelineStart, irvAddressDetails,
          ivCommentEntrance, ivCommentFloor, ivCommentIntercom, ivCourierComment, ivPhoneDelivery,
          messageWithoutOpening, rpoHeader, rpoId, rpoTitle, toolbar, tvDeliveryPaymentMethodTitle);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name, so the
    // message is readable. The id came from R.id, so it resolves in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers never receive a half-filled binding; any
    // caller that catches it must expect NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
