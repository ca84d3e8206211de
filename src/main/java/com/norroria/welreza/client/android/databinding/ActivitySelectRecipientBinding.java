/*
 * Wraps the activity_select_recipient layout in one object whose final fields point at its views,
 * so callers reach each view without their own lookups. Either inflate overload builds the view
 * tree and hands its root to bind. bind finds every required id, wraps the four included
 * sub-layouts in their own binding classes and then calls the private constructor. A single absent
 * id stops bind with a NullPointerException naming that id, so an instance exists only when all
 * thirty-two children were found. The root and every field are set once and never reassigned.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.adapterlinearlayout.AdapterLinearLayout;

import ru.welreza.mobileapp.widget.BannerView;
import ru.welreza.mobileapp.widget.CellView;
import ru.welreza.mobileapp.widget.CheckboxView;
import ru.welreza.mobileapp.widget.ExtendedButtonView;
import ru.welreza.mobileapp.widget.InputView;

public final class ActivitySelectRecipientBinding implements ViewBinding {
  /**
   * The top-level LinearLayout of the layout. It is private and reachable only through getRoot,
   * while the child views below are public.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below matches the same-named id that bind looks up in this layout.
   */
  @NonNull
  public final AppCompatTextView bonusSummaryAccept;

  /**
   * Holds a binding object for an included sub-layout rather than a view; the views inside that
   * inclusion are reached through its own fields.
   */
  @NonNull
  public final ItemC2cProfDiscountCellBinding c2cProfCell;

  @NonNull
  public final LinearLayout deliveryServices;

  /**
   * AdapterLinearLayout is a project type, so the layout must declare that class under this id or
   * bind fails on the assignment.
   */
  @NonNull
  public final AdapterLinearLayout deliveryServicesList;

  @NonNull
  public final AppCompatTextView deliveryServicesTitle;

  @NonNull
  public final AppCompatTextView deliveryTotalPrice;

  /**
   * A nested binding like c2cProfCell, built from the view found under the deliveryWayCell id.
   */
  @NonNull
  public final ItemWithPriceCustomCellBinding deliveryWayCell;

  @NonNull
  public final AppCompatTextView deliveryWayTitle;

  /**
   * Typed as a plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View focusEater;

  @NonNull
  public final BannerView offerBanner;

  @NonNull
  public final CheckboxView offerCheckbox;

  @NonNull
  public final InputView parcelContentInput;

  @NonNull
  public final AppCompatTextView parcelContentTitle;

  @NonNull
  public final ExtendedButtonView payButton;

  @NonNull
  public final LinearLayout payButtonLayout;

  @NonNull
  public final AppCompatTextView paymentTypeTextView;

  @NonNull
  public final AppCompatTextView paymentUponReceiptAccept;

  /**
   * A nested binding built from the view found under the paymentView id, not the raw view itself.
   */
  @NonNull
  public final ItemWithPriceWithCellViewBinding paymentView;

  @NonNull
  public final CellView recipientAddress;

  @NonNull
  public final LinearLayout recipientInputs;

  @NonNull
  public final CellView recipientNameAndPhone;

  @NonNull
  public final InputView recipientNameInput;

  @NonNull
  public final InputView recipientPhoneInput;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CellView senderAddress;

  @NonNull
  public final CellView senderEmail;

  @NonNull
  public final CellView senderNameAndPhone;

  @NonNull
  public final InputView senderNameInput;

  @NonNull
  public final CellView senderPhone;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A nested binding built from the view found under the useBonusesComponentLayout id.
   */
  @NonNull
  public final LayoutUseBonusesComponentBinding useBonusesComponentLayout;

  @NonNull
  public final View vAnchorSnack;

  private ActivitySelectRecipientBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView bonusSummaryAccept,
      @NonNull ItemC2cProfDiscountCellBinding c2cProfCell,
      @NonNull LinearLayout deliveryServices, @NonNull AdapterLinearLayout deliveryServicesList,
      @NonNull AppCompatTextView deliveryServicesTitle,
      @NonNull AppCompatTextView deliveryTotalPrice,
      @NonNull ItemWithPriceCustomCellBinding deliveryWayCell,
      @NonNull AppCompatTextView deliveryWayTitle, @NonNull View focusEater,
      @NonNull BannerView offerBanner, @NonNull CheckboxView offerCheckbox,
      @NonNull InputView parcelContentInput, @NonNull AppCompatTextView parcelContentTitle,
      @NonNull ExtendedButtonView payButton, @NonNull LinearLayout payButtonLayout,
      @NonNull AppCompatTextView paymentTypeTextView,
      @NonNull AppCompatTextView paymentUponReceiptAccept,
      @NonNull ItemWithPriceWithCellViewBinding paymentView,
      @NonNull CellView recipientAddress, @NonNull LinearLayout recipientInputs,
      @NonNull CellView recipientNameAndPhone, @NonNull InputView recipientNameInput,
      @NonNull InputView recipientPhoneInput, @NonNull ScrollView scrollView,
      @NonNull CellView senderAddress, @NonNull CellView senderEmail,
      @NonNull CellView senderNameAndPhone, @NonNull InputView senderNameInput,
      @NonNull CellView senderPhone, @NonNull Toolbar toolbar,
      @NonNull LayoutUseBonusesComponentBinding useBonusesComponentLayout,
      @NonNull View vAnchorSnack) {
    this.rootView = rootView;
    this.bonusSummaryAccept = bonusSummaryAccept;
    this.c2cProfCell = c2cProfCell;
    this.deliveryServices = deliveryServices;
    this.deliveryServicesList = deliveryServicesList;
    this.deliveryServicesTitle = deliveryServicesTitle;
    this.deliveryTotalPrice = deliveryTotalPrice;
    this.deliveryWayCell = deliveryWayCell;
    this.deliveryWayTitle = deliveryWayTitle;
    this.focusEater = focusEater;
    this.offerBanner = offerBanner;
    this.offerCheckbox = offerCheckbox;
    this.parcelContentInput = parcelContentInput;
    this.parcelContentTitle = parcelContentTitle;
    this.payButton = payButton;
    this.payButtonLayout = payButtonLayout;
    this.paymentTypeTextView = paymentTypeTextView;
    this.paymentUponReceiptAccept = paymentUponReceiptAccept;
    this.paymentView = paymentView;
    this.recipientAddress = recipientAddress;
    this.recipientInputs = recipientInputs;
    this.recipientNameAndPhone = recipientNameAndPhone;
    this.recipientNameInput = recipientNameInput;
    this.recipientPhoneInput = recipientPhoneInput;
    this.scrollView = scrollView;
    this.senderAddress = senderAddress;
    this.senderEmail = senderEmail;
    this.senderNameAndPhone = senderNameAndPhone;
    this.senderNameInput = senderNameInput;
    this.senderPhone = senderPhone;
    this.toolbar = toolbar;
    this.useBonusesComponentLayout = useBonusesComponentLayout;
    this.vAnchorSnack = vAnchorSnack;
  }

  /**
   * Returns the same object bind received and cast to LinearLayout, not a copy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument overload with a null parent and no attaching.
   */
  @NonNull
  public static ActivitySelectRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivitySelectRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching, so LayoutInflater can use parent to build the
    // root's layout params. The addView call below decides attachment separately.
    View root = inflater.inflate(R.layout.activity_select_recipient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so a bind failure throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Walks the ids in a fixed order inside the missingId block. Each failed lookup breaks out to
   * the throw at the end, and only a full pass reaches the return.
   */
  @NonNull
  public static ActivitySelectRecipientBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so the error names the first missing one.
    int id;
    // Labeled block: break missingId jumps to the lines after the block, with id still holding the
    // id whose lookup failed.
    missingId: {
      id = R.id.bonusSummaryAccept;
      // findChildViewById returns null when no view with this id sits below rootView. The result
      // is cast to the local variable's type, so a view of another class fails with a
      // ClassCastException rather than a missing-view error.
      AppCompatTextView bonusSummaryAccept = ViewBindings.findChildViewById(rootView, id);
      if (bonusSummaryAccept == null) {
        break missingId;
      }

      id = R.id.c2cProfCell;
      // An included layout is first found as a plain View and only wrapped after the null check.
      View c2cProfCell = ViewBindings.findChildViewById(rootView, id);
      if (c2cProfCell == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, so it is never handed null.
      ItemC2cProfDiscountCellBinding binding_c2cProfCell = ItemC2cProfDiscountCellBinding.bind(c2cProfCell);

      id = R.id.deliveryServices;
      LinearLayout deliveryServices = ViewBindings.findChildViewById(rootView, id);
      if (deliveryServices == null) {
        break missingId;
      }

      // As with every lookup, id is assigned before the search, so a break here reports
      // deliveryServicesList.
      id = R.id.deliveryServicesList;
      AdapterLinearLayout deliveryServicesList = ViewBindings.findChildViewById(rootView, id);
      if (deliveryServicesList == null) {
        break missingId;
      }

      id = R.id.deliveryServicesTitle;
      AppCompatTextView deliveryServicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryServicesTitle == null) {
        break missingId;
      }

      id = R.id.deliveryTotalPrice;
      AppCompatTextView deliveryTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTotalPrice == null) {
        break missingId;
      }

      id = R.id.deliveryWayCell;
      View deliveryWayCell = ViewBindings.findChildViewById(rootView, id);
      if (deliveryWayCell == null) {
        break missingId;
      }
      ItemWithPriceCustomCellBinding binding_deliveryWayCell = ItemWithPriceCustomCellBinding.bind(deliveryWayCell);

      id = R.id.deliveryWayTitle;
      AppCompatTextView deliveryWayTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryWayTitle == null) {
        break missingId;
      }

      id = R.id.focusEater;
      View focusEater = ViewBindings.findChildViewById(rootView, id);
      if (focusEater == null) {
        break missingId;
      }

      id = R.id.offerBanner;
      BannerView offerBanner = ViewBindings.findChildViewById(rootView, id);
      if (offerBanner == null) {
        break missingId;
      }

      id = R.id.offerCheckbox;
      CheckboxView offerCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (offerCheckbox == null) {
        break missingId;
      }

      id = R.id.parcelContentInput;
      InputView parcelContentInput = ViewBindings.findChildViewById(rootView, id);
      if (parcelContentInput == null) {
        break missingId;
      }

      id = R.id.parcelContentTitle;
      AppCompatTextView parcelContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (parcelContentTitle == null) {
        break missingId;
      }

      // Lookups follow this order, so the first absent id wins. For example, if payButton and
      // toolbar are both absent, id stops at payButton and the message names it, never toolbar.
      id = R.id.payButton;
      ExtendedButtonView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.payButtonLayout;
      LinearLayout payButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (payButtonLayout == null) {
        break missingId;
      }

      id = R.id.paymentTypeTextView;
      AppCompatTextView paymentTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeTextView == null) {
        break missingId;
      }

      id = R.id.paymentUponReceiptAccept;
      AppCompatTextView paymentUponReceiptAccept = ViewBindings.findChildViewById(rootView, id);
      if (paymentUponReceiptAccept == null) {
        break missingId;
      }

      id = R.id.paymentView;
      View paymentView = ViewBindings.findChildViewById(rootView, id);
      if (paymentView == null) {
        break missingId;
      }
      // The nested binding, not the raw paymentView view, is what reaches the constructor and the
      // public field.
      ItemWithPriceWithCellViewBinding binding_paymentView = ItemWithPriceWithCellViewBinding.bind(paymentView);

      id = R.id.recipientAddress;
      CellView recipientAddress = ViewBindings.findChildViewById(rootView, id);
      if (recipientAddress == null) {
        break missingId;
      }

      id = R.id.recipientInputs;
      LinearLayout recipientInputs = ViewBindings.findChildViewById(rootView, id);
      if (recipientInputs == null) {
        break missingId;
      }

      id = R.id.recipientNameAndPhone;
      CellView recipientNameAndPhone = ViewBindings.findChildViewById(rootView, id);
      if (recipientNameAndPhone == null) {
        break missingId;
      }

      id = R.id.recipientNameInput;
      InputView recipientNameInput = ViewBindings.findChildViewById(rootView, id);
      if (recipientNameInput == null) {
        break missingId;
      }

      id = R.id.recipientPhoneInput;
      InputView recipientPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (recipientPhoneInput == null) {
        break missingId;
      }

      // Typed as ScrollView, so the layout must declare a ScrollView for this id or the assignment
      // throws a ClassCastException.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.senderAddress;
      CellView senderAddress = ViewBindings.findChildViewById(rootView, id);
      if (senderAddress == null) {
        break missingId;
      }

      id = R.id.senderEmail;
      CellView senderEmail = ViewBindings.findChildViewById(rootView, id);
      if (senderEmail == null) {
        break missingId;
      }

      id = R.id.senderNameAndPhone;
      CellView senderNameAndPhone = ViewBindings.findChildViewById(rootView, id);
      if (senderNameAndPhone == null) {
        break missingId;
      }

      id = R.id.senderNameInput;
      InputView senderNameInput = ViewBindings.findChildViewById(rootView, id);
      if (senderNameInput == null) {
        break missingId;
      }

      id = R.id.senderPhone;
      CellView senderPhone = ViewBindings.findChildViewById(rootView, id);
      if (senderPhone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.useBonusesComponentLayout;
      View useBonusesComponentLayout = ViewBindings.findChildViewById(rootView, id);
      if (useBonusesComponentLayout == null) {
        break missingId;
      }
      LayoutUseBonusesComponentBinding binding_useBonusesComponentLayout = LayoutUseBonusesComponentBinding.bind(useBonusesComponentLayout);

      // The last lookup; passing it means every id resolved.
      id = R.id.vAnchorSnack;
      View vAnchorSnack = ViewBindings.findChildViewById(rootView, id);
      if (vAnchorSnack == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout, so a root of another type throws a ClassCastException
      // here, after all lookups have already succeeded.
      return new ActivitySelectRecipientBinding((LinearLayout) rootView, bonusSummaryAccept,
          binding_c2cProfCell, deliveryServices, deliveryServicesList, deliveryServicesTitle,
          deliveryTotalPrice, binding_deliveryWayCell, deliveryWayTitle, focusEater, offerBanner,
          offerCheckbox, parcelContentInput, parcelContentTitle, payButton, payButtonLayout,
          paymentTypeTextView, paymentUponReceiptAccept, binding_paymentView, recipientAddress,
          recipientInputs, recipientNameAndPhone, recipientNameInput, recipientPhoneInput,
          scrollView, senderAddress, senderEmail, senderNameAndPhone, senderNameInput, senderPhone,
          toolbar, binding_useBonusesComponentLayout, vAnchorSnack);
    }
    // getResourceName turns the numeric id into its full resource name; for example, a missing
    // toolbar gives a name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the name appended by concat, so no partially filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
