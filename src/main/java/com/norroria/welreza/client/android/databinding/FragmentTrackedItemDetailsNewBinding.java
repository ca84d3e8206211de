/*
 * Binds the tracked-item details layout into one object whose public fields hold its child views,
 * so callers use fields instead of repeated lookups. inflate builds the view tree from
 * R.layout.fragment_tracked_item_details_new and passes the root to bind. bind finds every
 * required child by id in a fixed order. It then either builds the object through the private
 * constructor or throws, naming the first missing id. The root is a SwipeRefreshLayout and is kept
 * both as rootView and as rootSwipeRefresh, and every field is final and set once.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.ButtonWithProgressFrame;
import com.norroria.welreza.client.android.ui.shared.widget.MaterialProgressBar;

import ru.welreza.mobileapp.widget.adapterdelegates.DelegateLayout;

/**
 * Holds views and one nested binding. The constructor is private and only bind calls it, so every
 * instance has had each of its fields checked for null first.
 */
public final class FragmentTrackedItemDetailsNewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as rootSwipeRefresh, since bind passes rootView
   * cast to SwipeRefreshLayout for both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final DelegateLayout aboutParcelSection;

  @NonNull
  public final DelegateLayout adsBottomSection;

  @NonNull
  public final DelegateLayout adsTopSection;

  @NonNull
  public final DelegateLayout archivedSection;

  @NonNull
  public final DelegateLayout barcodeContainer;

  @NonNull
  public final ButtonWithProgressFrame buttonEzpPenaltyPay;

  @NonNull
  public final AppCompatTextView buttonEzpPenaltyRead;

  @NonNull
  public final ButtonWithProgressFrame buttonEzpRead;

  @NonNull
  public final DelegateLayout canceledDeliverSection;

  @NonNull
  public final DelegateLayout connectPepSection;

  @NonNull
  public final DelegateLayout deadlineDeliverySection;

  /**
   * Typed as a plain View, like the other divider fields, so only View methods such as
   * setVisibility apply without a cast.
   */
  @NonNull
  public final View deliveryLocationDivider;

  @NonNull
  public final DelegateLayout deliveryLocationSection;

  @NonNull
  public final DelegateLayout deliveryMethods;

  @NonNull
  public final DelegateLayout euvSection;

  @NonNull
  public final LinearLayout ezpButtons;

  @NonNull
  public final DelegateLayout ezpStatusSection;

  @NonNull
  public final DelegateLayout freeDeliverySection;

  /**
   * A nested binding rather than a view. bind finds the child with id historyBottomDivider and
   * passes it to DividerTrackedItemDetailsBinding.bind, so that layout's inner views are reached
   * through this field.
   */
  @NonNull
  public final DividerTrackedItemDetailsBinding historyBottomDivider;

  @NonNull
  public final DelegateLayout historySection;

  @NonNull
  public final DelegateLayout invoiceInfoSection;

  @NonNull
  public final DelegateLayout letterNotificationSection;

  @NonNull
  public final LinearLayout llDeliveryStatusViewContainer;

  @NonNull
  public final DelegateLayout mmoBanner;

  @NonNull
  public final DelegateLayout parcelCheckSection;

  @NonNull
  public final DelegateLayout pickupLocationSection;

  @NonNull
  public final DelegateLayout pochtomatDeliverySection;

  @NonNull
  public final DelegateLayout pochtomatOrderingSection;

  @NonNull
  public final DelegateLayout powerOfAttorneySection;

  @NonNull
  public final MaterialProgressBar progressLoadEzp;

  @NonNull
  public final DelegateLayout qrContainer;

  @NonNull
  public final DelegateLayout ratingContainer;

  /**
   * Not a child found by id but the root itself cast to SwipeRefreshLayout, so calls on it act on
   * the same view that getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout rootSwipeRefresh;

  @NonNull
  public final DelegateLayout registerSuggestionSection;

  @NonNull
  public final View registerSuggestionTopDivider;

  @NonNull
  public final DelegateLayout renameRpoSection;

  @NonNull
  public final AppCompatTextView saleSubtitle;

  /**
   * Found among the root's descendants like the other children; its type must match the layout, or
   * the lookup's cast fails.
   */
  @NonNull
  public final NestedScrollView scrollViewInDetails;

  @NonNull
  public final DelegateLayout servicesButtons;

  @NonNull
  public final View servicesButtonsDivider;

  @NonNull
  public final DelegateLayout storageTimeSection;

  @NonNull
  public final DelegateLayout trackedStatusesSection;

  /**
   * Argument order must match the call in bind exactly. Many adjacent parameters share the type
   * DelegateLayout, so swapping two would still compile but store the wrong view in a field.
   */
  private FragmentTrackedItemDetailsNewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull DelegateLayout aboutParcelSection, @NonNull DelegateLayout adsBottomSection,
      @NonNull DelegateLayout adsTopSection, @NonNull DelegateLayout archivedSection,
      @NonNull DelegateLayout barcodeContainer,
      @NonNull ButtonWithProgressFrame buttonEzpPenaltyPay,
      @NonNull AppCompatTextView buttonEzpPenaltyRead,
      @NonNull ButtonWithProgressFrame buttonEzpRead,
      @NonNull DelegateLayout canceledDeliverSection, @NonNull DelegateLayout connectPepSection,
      @NonNull DelegateLayout deadlineDeliverySection,
      @NonNull View deliveryLocationDivider, @NonNull DelegateLayout deliveryLocationSection,
      @NonNull DelegateLayout deliveryMethods, @NonNull DelegateLayout euvSection,
      @NonNull LinearLayout ezpButtons, @NonNull DelegateLayout ezpStatusSection,
      @NonNull DelegateLayout freeDeliverySection,
      @NonNull DividerTrackedItemDetailsBinding historyBottomDivider,
      @NonNull DelegateLayout historySection, @NonNull DelegateLayout invoiceInfoSection,
      @NonNull DelegateLayout letterNotificationSection,
      @NonNull LinearLayout llDeliveryStatusViewContainer, @NonNull DelegateLayout mmoBanner,
      @NonNull DelegateLayout parcelCheckSection,
      @NonNull DelegateLayout pickupLocationSection,
      @NonNull DelegateLayout pochtomatDeliverySection,
      @NonNull DelegateLayout pochtomatOrderingSection,
      @NonNull DelegateLayout powerOfAttorneySection,
      @NonNull MaterialProgressBar progressLoadEzp, @NonNull DelegateLayout qrContainer,
      @NonNull DelegateLayout ratingContainer, @NonNull SwipeRefreshLayout rootSwipeRefresh,
      @NonNull DelegateLayout registerSuggestionSection,
      @NonNull View registerSuggestionTopDivider, @NonNull DelegateLayout renameRpoSection,
      @NonNull AppCompatTextView saleSubtitle, @NonNull NestedScrollView scrollViewInDetails,
      @NonNull DelegateLayout servicesButtons, @NonNull View servicesButtonsDivider,
      @NonNull DelegateLayout storageTimeSection,
      @NonNull DelegateLayout trackedStatusesSection) {
    // rootView and rootSwipeRefresh receive the same object from bind.
    this.rootView = rootView;
    this.aboutParcelSection = aboutParcelSection;
    this.adsBottomSection = adsBottomSection;
    this.adsTopSection = adsTopSection;
    this.archivedSection = archivedSection;
    this.barcodeContainer = barcodeContainer;
    this.buttonEzpPenaltyPay = buttonEzpPenaltyPay;
    this.buttonEzpPenaltyRead = buttonEzpPenaltyRead;
    this.buttonEzpRead = buttonEzpRead;
    this.canceledDeliverSection = canceledDeliverSection;
    this.connectPepSection = connectPepSection;
    this.deadlineDeliverySection = deadlineDeliverySection;
    this.deliveryLocationDivider = deliveryLocationDivider;
    this.deliveryLocationSection = deliveryLocationSection;
    this.deliveryMethods = deliveryMethods;
    this.euvSection = euvSection;
    this.ezpButtons = ezpButtons;
    this.ezpStatusSection = ezpStatusSection;
    this.freeDeliverySection = freeDeliverySection;
    this.historyBottomDivider = historyBottomDivider;
    this.historySection = historySection;
    this.invoiceInfoSection = invoiceInfoSection;
    this.letterNotificationSection = letterNotificationSection;
    this.llDeliveryStatusViewContainer = llDeliveryStatusViewContainer;
    this.mmoBanner = mmoBanner;
    this.parcelCheckSection = parcelCheckSection;
    this.pickupLocationSection = pickupLocationSection;
    this.pochtomatDeliverySection = pochtomatDeliverySection;
    this.pochtomatOrderingSection = pochtomatOrderingSection;
    this.powerOfAttorneySection = powerOfAttorneySection;
    this.progressLoadEzp = progressLoadEzp;
    this.qrContainer = qrContainer;
    this.ratingContainer = ratingContainer;
    this.rootSwipeRefresh = rootSwipeRefresh;
    this.registerSuggestionSection = registerSuggestionSection;
    this.registerSuggestionTopDivider = registerSuggestionTopDivider;
    this.renameRpoSection = renameRpoSection;
    this.saleSubtitle = saleSubtitle;
    this.scrollViewInDetails = scrollViewInDetails;
    this.servicesButtons = servicesButtons;
    this.servicesButtonsDivider = servicesButtonsDivider;
    this.storageTimeSection = storageTimeSection;
    this.trackedStatusesSection = trackedStatusesSection;
  }

  /**
   * Narrows the ViewBinding return type to SwipeRefreshLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the details layout and binds it. parent may be null only when attachToParent is
   * false, because attaching calls parent.addView directly.
   */
  @NonNull
  public static FragmentTrackedItemDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root rather than parent, which bind needs. A
    // non-null parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_tracked_item_details_new, parent, false);
    if (attachToParent) {
      // Attaching after inflation adds the root as the last child of parent.
      parent.addView(root);
    }
    // bind runs after any attach. If a child is missing, it throws while the root stays added to
    // parent.
    return bind(root);
  }

  /**
   * Looks up each required child under rootView by id, in the order written below, and returns a
   * binding only when every lookup finds a view. rootView must be a SwipeRefreshLayout; otherwise
   * the cast partway down throws ClassCastException after the earlier lookups have already
   * succeeded.
   */
  @NonNull
  public static FragmentTrackedItemDetailsNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view so it can be named in the exception.
    int id;
    // Assigning id before each lookup keeps it pointing at the failed view at the break. If an
    // assignment were moved after its lookup, the error would name the previous view instead, and
    // when several views are missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.aboutParcelSection;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // id. The result is cast to the declared type, so a view of another class with this id fails
      // with ClassCastException instead of taking the missing-id path.
      DelegateLayout aboutParcelSection = ViewBindings.findChildViewById(rootView, id);
      if (aboutParcelSection == null) {
        break missingId;
      }

      id = R.id.adsBottomSection;
      DelegateLayout adsBottomSection = ViewBindings.findChildViewById(rootView, id);
      if (adsBottomSection == null) {
        break missingId;
      }

      id = R.id.adsTopSection;
      DelegateLayout adsTopSection = ViewBindings.findChildViewById(rootView, id);
      if (adsTopSection == null) {
        break missingId;
      }

      id = R.id.archivedSection;
      DelegateLayout archivedSection = ViewBindings.findChildViewById(rootView, id);
      if (archivedSection == null) {
        break missingId;
      }

      id = R.id.barcodeContainer;
      DelegateLayout barcodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (barcodeContainer == null) {
        break missingId;
      }

      id = R.id.buttonEzpPenaltyPay;
      ButtonWithProgressFrame buttonEzpPenaltyPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonEzpPenaltyPay == null) {
        break missingId;
      }

      id = R.id.buttonEzpPenaltyRead;
      AppCompatTextView buttonEzpPenaltyRead = ViewBindings.findChildViewById(rootView, id);
      if (buttonEzpPenaltyRead == null) {
        break missingId;
      }

      id = R.id.buttonEzpRead;
      ButtonWithProgressFrame buttonEzpRead = ViewBindings.findChildViewById(rootView, id);
      if (buttonEzpRead == null) {
        break missingId;
      }

      id = R.id.canceledDeliverSection;
      DelegateLayout canceledDeliverSection = ViewBindings.findChildViewById(rootView, id);
      if (canceledDeliverSection == null) {
        break missingId;
      }

      id = R.id.connectPepSection;
      DelegateLayout connectPepSection = ViewBindings.findChildViewById(rootView, id);
      if (connectPepSection == null) {
        break missingId;
      }

      id = R.id.deadlineDeliverySection;
      DelegateLayout deadlineDeliverySection = ViewBindings.findChildViewById(rootView, id);
      if (deadlineDeliverySection == null) {
        break missingId;
      }

      id = R.id.deliveryLocationDivider;
      View deliveryLocationDivider = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLocationDivider == null) {
        break missingId;
      }

      id = R.id.deliveryLocationSection;
      DelegateLayout deliveryLocationSection = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLocationSection == null) {
        break missingId;
      }

      id = R.id.deliveryMethods;
      DelegateLayout deliveryMethods = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMethods == null) {
        break missingId;
      }

      id = R.id.euvSection;
      DelegateLayout euvSection = ViewBindings.findChildViewById(rootView, id);
      if (euvSection == null) {
        break missingId;
      }

      id = R.id.ezpButtons;
      LinearLayout ezpButtons = ViewBindings.findChildViewById(rootView, id);
      if (ezpButtons == null) {
        break missingId;
      }

      id = R.id.ezpStatusSection;
      DelegateLayout ezpStatusSection = ViewBindings.findChildViewById(rootView, id);
      if (ezpStatusSection == null) {
        break missingId;
      }

      id = R.id.freeDeliverySection;
      DelegateLayout freeDeliverySection = ViewBindings.findChildViewById(rootView, id);
      if (freeDeliverySection == null) {
        break missingId;
      }

      id = R.id.historyBottomDivider;
      // Looked up as a plain View because it is the root of a nested layout, which the next step
      // binds.
      View historyBottomDividerView = ViewBindings.findChildViewById(rootView, id);
      if (historyBottomDividerView == null) {
        break missingId;
      }
      // Turns the found view into a DividerTrackedItemDetailsBinding. This runs before the
      // remaining checks, so it happens even if a later view turns out to be missing.
      DividerTrackedItemDetailsBinding historyBottomDivider = DividerTrackedItemDetailsBinding.bind(historyBottomDividerView);

      id = R.id.historySection;
      DelegateLayout historySection = ViewBindings.findChildViewById(rootView, id);
      if (historySection == null) {
        break missingId;
      }

      id = R.id.invoiceInfoSection;
      DelegateLayout invoiceInfoSection = ViewBindings.findChildViewById(rootView, id);
      if (invoiceInfoSection == null) {
        break missingId;
      }

      id = R.id.letterNotificationSection;
      DelegateLayout letterNotificationSection = ViewBindings.findChildViewById(rootView, id);
      if (letterNotificationSection == null) {
        break missingId;
      }

      id = R.id.llDeliveryStatusViewContainer;
      LinearLayout llDeliveryStatusViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryStatusViewContainer == null) {
        break missingId;
      }

      id = R.id.mmoBanner;
      DelegateLayout mmoBanner = ViewBindings.findChildViewById(rootView, id);
      if (mmoBanner == null) {
        break missingId;
      }

      id = R.id.parcelCheckSection;
      DelegateLayout parcelCheckSection = ViewBindings.findChildViewById(rootView, id);
      if (parcelCheckSection == null) {
        break missingId;
      }

      id = R.id.pickupLocationSection;
      DelegateLayout pickupLocationSection = ViewBindings.findChildViewById(rootView, id);
      if (pickupLocationSection == null) {
        break missingId;
      }

      id = R.id.pochtomatDeliverySection;
      DelegateLayout pochtomatDeliverySection = ViewBindings.findChildViewById(rootView, id);
      if (pochtomatDeliverySection == null) {
        break missingId;
      }

      id = R.id.pochtomatOrderingSection;
      DelegateLayout pochtomatOrderingSection = ViewBindings.findChildViewById(rootView, id);
      if (pochtomatOrderingSection == null) {
        break missingId;
      }

      id = R.id.powerOfAttorneySection;
      DelegateLayout powerOfAttorneySection = ViewBindings.findChildViewById(rootView, id);
      if (powerOfAttorneySection == null) {
        break missingId;
      }

      id = R.id.progressLoadEzp;
      MaterialProgressBar progressLoadEzp = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadEzp == null) {
        break missingId;
      }

      id = R.id.qrContainer;
      DelegateLayout qrContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrContainer == null) {
        break missingId;
      }

      id = R.id.ratingContainer;
      DelegateLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      // The root itself, not a child: the descendant search does not match rootView, so it is cast
      // instead. A root of another type throws ClassCastException at this point.
      SwipeRefreshLayout rootSwipeRefresh = (SwipeRefreshLayout) rootView;

      // Lookups resume after the cast. Their order only decides which id is reported when several
      // views are missing.
      id = R.id.registerSuggestionSection;
      DelegateLayout registerSuggestionSection = ViewBindings.findChildViewById(rootView, id);
      if (registerSuggestionSection == null) {
        break missingId;
      }

      id = R.id.registerSuggestionTopDivider;
      View registerSuggestionTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (registerSuggestionTopDivider == null) {
        break missingId;
      }

      id = R.id.renameRpoSection;
      DelegateLayout renameRpoSection = ViewBindings.findChildViewById(rootView, id);
      if (renameRpoSection == null) {
        break missingId;
      }

      id = R.id.saleSubtitle;
      AppCompatTextView saleSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (saleSubtitle == null) {
        break missingId;
      }

      id = R.id.scrollViewInDetails;
      NestedScrollView scrollViewInDetails = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewInDetails == null) {
        break missingId;
      }

      id = R.id.servicesButtons;
      DelegateLayout servicesButtons = ViewBindings.findChildViewById(rootView, id);
      if (servicesButtons == null) {
        break missingId;
      }

      id = R.id.servicesButtonsDivider;
      View servicesButtonsDivider = ViewBindings.findChildViewById(rootView, id);
      if (servicesButtonsDivider == null) {
        break missingId;
      }

      id = R.id.storageTimeSection;
      DelegateLayout storageTimeSection = ViewBindings.findChildViewById(rootView, id);
      if (storageTimeSection == null) {
        break missingId;
      }

      id = R.id.trackedStatusesSection;
      // The last of 41 child lookups; passing it means every field has a view.
      DelegateLayout trackedStatusesSection = ViewBindings.findChildViewById(rootView, id);
      if (trackedStatusesSection == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, giving the same object as rootSwipeRefresh.
      // The remaining arguments follow the constructor's parameter order.
      return new FragmentTrackedItemDetailsNewBinding((SwipeRefreshLayout) rootView, aboutParcelSection,
          adsBottomSection, adsTopSection, archivedSection, barcodeContainer, buttonEzpPenaltyPay,
          buttonEzpPenaltyRead, buttonEzpRead, canceledDeliverSection, connectPepSection,
          deadlineDeliverySection, deliveryLocationDivider, deliveryLocationSection, deliveryMethods,
          euvSection, ezpButtons, ezpStatusSection, freeDeliverySection, historyBottomDivider,
          historySection, invoiceInfoSection, letterNotificationSection, llDeliveryStatusViewContainer,
          mmoBanner, parcelCheckSection, pickupLocationSection, pochtomatDeliverySection,
          pochtomatOrderingSection, powerOfAttorneySection, progressLoadEzp, qrContainer,
          ratingContainer, rootSwipeRefresh, registerSuggestionSection, registerSuggestionTopDivider,
          renameRpoSection, saleSubtitle, scrollViewInDetails, servicesButtons, servicesButtonsDivider,
          storageTimeSection, trackedStatusesSection);
    }
    // Reached only through a break, with id set to the first missing view. getResourceName gives
    // the full name in the form package:id/entry, so a missing adsTopSection yields a name ending
    // in id/adsTopSection.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned. The message is the fixed prefix followed by that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
