/*
 * Turns the inflated parcel tariff info layout into one object whose final fields give typed
 * access to its toolbar, banner, section titles, cell rows and packaging instruction views.
 * Callers either use inflate or call bind on a view they already hold. inflate expands
 * R.layout.fragment_parcel_tariff_info without attaching it, optionally adds it to a parent, and
 * passes the root to bind. bind looks up each required id in a fixed order and either builds the
 * instance through the private constructor or throws, naming the first id it could not find.
 * Nothing is reassigned after construction, so a binding stays tied to the one view tree it was
 * built from.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.BannerView;
import ru.welreza.mobileapp.widget.CellView;
import ru.welreza.mobileapp.widget.ValueCellView;

public final class FragmentParcelTariffInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerView banner;

  @NonNull
  public final View c2cProfDivider;

  @NonNull
  public final CellView callCourierAction;

  @NonNull
  public final CellView cashOnDeliveryService;

  @NonNull
  public final CellView cautionNoteService;

  @NonNull
  public final CellView checkoutParcelAction;

  @NonNull
  public final CellView deliveryNoticeService;

  @NonNull
  public final CellView deliveryOption;

  @NonNull
  public final CellView encloseListService;

  @NonNull
  public final CellView legalDeliveryNoticeService;

  @NonNull
  public final CellView liftOption;

  @NonNull
  public final ValueCellView maxForeignSize;

  @NonNull
  public final ValueCellView maxForeignWeight;

  @NonNull
  public final ValueCellView maxRussianSize;

  @NonNull
  public final ValueCellView maxRussianWeight;

  @NonNull
  public final CellView maxSize;

  @NonNull
  public final CellView maxWeight;

  @NonNull
  public final CellView minSize;

  @NonNull
  public final CellView packagingOption;

  @NonNull
  public final CellView parcelTypeDescription;

  @NonNull
  public final CellView sendParcelAction;

  @NonNull
  public final CellView smsOption;

  @NonNull
  public final CellView smsService;

  @NonNull
  public final CellView speedOption;

  @NonNull
  public final CellView trackingOption;

  @NonNull
  public final CellView valueService;

  @NonNull
  public final CellView writeBarcodeAction;

  @NonNull
  public final AppCompatImageView packagingInstructionActionIcon;

  @NonNull
  public final LinearLayout minSizeRoot;

  @NonNull
  public final ConstraintLayout packagingInstructionActionRoot;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView additionalServicesTitle;

  @NonNull
  public final AppCompatTextView howToSendTitle;

  @NonNull
  public final AppCompatTextView includedOptionsTitle;

  @NonNull
  public final AppCompatTextView maxSizeTitle;

  @NonNull
  public final AppCompatTextView minSizeTitle;

  @NonNull
  public final AppCompatTextView packagingInstructionActionDescription;

  @NonNull
  public final AppCompatTextView packagingInstructionActionTitle;

  @NonNull
  public final AppCompatTextView parcelTypeTitle;

  @NonNull
  public final AppCompatTextView weightTitle;

  private FragmentParcelTariffInfoBinding(@NonNull LinearLayout rootView,
      @NonNull BannerView banner, @NonNull View c2cProfDivider,
      @NonNull CellView callCourierAction, @NonNull CellView cashOnDeliveryService,
      @NonNull CellView cautionNoteService, @NonNull CellView checkoutParcelAction,
      @NonNull CellView deliveryNoticeService, @NonNull CellView deliveryOption,
      @NonNull CellView encloseListService, @NonNull CellView legalDeliveryNoticeService,
      @NonNull CellView liftOption, @NonNull ValueCellView maxForeignSize,
      @NonNull ValueCellView maxForeignWeight, @NonNull ValueCellView maxRussianSize,
      @NonNull ValueCellView maxRussianWeight, @NonNull CellView maxSize,
      @NonNull CellView maxWeight, @NonNull CellView minSize, @NonNull CellView packagingOption,
      @NonNull CellView parcelTypeDescription, @NonNull CellView sendParcelAction,
      @NonNull CellView smsOption, @NonNull CellView smsService, @NonNull CellView speedOption,
      @NonNull CellView trackingOption, @NonNull CellView valueService,
      @NonNull CellView writeBarcodeAction,
      @NonNull AppCompatImageView packagingInstructionActionIcon,
      @NonNull LinearLayout minSizeRoot,
      @NonNull ConstraintLayout packagingInstructionActionRoot, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView additionalServicesTitle,
      @NonNull AppCompatTextView howToSendTitle,
      @NonNull AppCompatTextView includedOptionsTitle, @NonNull AppCompatTextView maxSizeTitle,
      @NonNull AppCompatTextView minSizeTitle,
      @NonNull AppCompatTextView packagingInstructionActionDescription,
      @NonNull AppCompatTextView packagingInstructionActionTitle,
      @NonNull AppCompatTextView parcelTypeTitle, @NonNull AppCompatTextView weightTitle) {
    // Plain assignments: the constructor reads and configures no view, so whatever state the views
    // have comes from the layout and from code that uses the fields.
    this.rootView = rootView;
    this.banner = banner;
    this.c2cProfDivider = c2cProfDivider;
    this.callCourierAction = callCourierAction;
    this.cashOnDeliveryService = cashOnDeliveryService;
    this.cautionNoteService = cautionNoteService;
    this.checkoutParcelAction = checkoutParcelAction;
    this.deliveryNoticeService = deliveryNoticeService;
    this.deliveryOption = deliveryOption;
    this.encloseListService = encloseListService;
    this.legalDeliveryNoticeService = legalDeliveryNoticeService;
    this.liftOption = liftOption;
    this.maxForeignSize = maxForeignSize;
    this.maxForeignWeight = maxForeignWeight;
    this.maxRussianSize = maxRussianSize;
    this.maxRussianWeight = maxRussianWeight;
    this.maxSize = maxSize;
    this.maxWeight = maxWeight;
    this.minSize = minSize;
    this.packagingOption = packagingOption;
    this.parcelTypeDescription = parcelTypeDescription;
    this.sendParcelAction = sendParcelAction;
    this.smsOption = smsOption;
    this.smsService = smsService;
    this.speedOption = speedOption;
    this.trackingOption = trackingOption;
    this.valueService = valueService;
    this.writeBarcodeAction = writeBarcodeAction;
    this.packagingInstructionActionIcon = packagingInstructionActionIcon;
    this.minSizeRoot = minSizeRoot;
    this.packagingInstructionActionRoot = packagingInstructionActionRoot;
    this.toolbar = toolbar;
    this.additionalServicesTitle = additionalServicesTitle;
    this.howToSendTitle = howToSendTitle;
    this.includedOptionsTitle = includedOptionsTitle;
    this.maxSizeTitle = maxSizeTitle;
    this.minSizeTitle = minSizeTitle;
    this.packagingInstructionActionDescription = packagingInstructionActionDescription;
    this.packagingInstructionActionTitle = packagingInstructionActionTitle;
    this.parcelTypeTitle = parcelTypeTitle;
    this.weightTitle = weightTitle;
  }

  /**
   * Returns the same LinearLayout on every call. ViewBinding only requires a View, and the
   * narrower return type lets callers use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached. Because no parent is passed, the inflater has nothing to turn the root's
   * layout_ attributes into layout parameters, so whoever adds the view later supplies those
   * parameters.
   */
  @NonNull
  public static FragmentParcelTariffInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because the method calls addView on
   * it directly and a null parent throws NullPointerException there.
   */
  @NonNull
  public static FragmentParcelTariffInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own LinearLayout
    // rather than the parent. The parent is still passed so the root's layout_ attributes become
    // parameters suited to it.
    View root = inflater.inflate(R.layout.fragment_parcel_tariff_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated views go through the same checks as a view passed to bind directly, so a layout
    // that lost a required id fails at this point with that id's name.
    return bind(root);
  }

  /**
   * Checks the ids one at a time in the order written and stops at the first absent one, so only
   * the earliest missing id is reported. For example, if both R.id.toolbar and R.id.tv_weightTitle
   * are absent, the message names toolbar. Each lookup searches the descendants of rootView, so a
   * view may sit at any depth under it.
   */
  @NonNull
  public static FragmentParcelTariffInfoBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    // A successful bind leaves through the return inside this block, so the two lines after the
    // block run only when some view was missing. The locals declared inside are out of scope
    // there; only id survives.
    missingId: {
      id = R.id.c2cProfBanner;
      // The lookup's result type is taken from the variable it is assigned to. If the view under
      // this id is not a BannerView, the assignment throws ClassCastException instead of producing
      // the missing-view error.
      BannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.c2cProfDivider;
      View c2cProfDivider = ViewBindings.findChildViewById(rootView, id);
      if (c2cProfDivider == null) {
        break missingId;
      }

      id = R.id.cv_callCourierAction;
      CellView callCourierAction = ViewBindings.findChildViewById(rootView, id);
      if (callCourierAction == null) {
        break missingId;
      }

      id = R.id.cv_cashOnDeliveryService;
      CellView cashOnDeliveryService = ViewBindings.findChildViewById(rootView, id);
      if (cashOnDeliveryService == null) {
        break missingId;
      }

      id = R.id.cv_cautionNoteService;
      CellView cautionNoteService = ViewBindings.findChildViewById(rootView, id);
      if (cautionNoteService == null) {
        break missingId;
      }

      id = R.id.cv_checkoutParcelAction;
      CellView checkoutParcelAction = ViewBindings.findChildViewById(rootView, id);
      if (checkoutParcelAction == null) {
        break missingId;
      }

      id = R.id.cv_deliveryNoticeService;
      CellView deliveryNoticeService = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNoticeService == null) {
        break missingId;
      }

      id = R.id.cv_deliveryOption;
      CellView deliveryOption = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOption == null) {
        break missingId;
      }

      id = R.id.cv_encloseListService;
      CellView encloseListService = ViewBindings.findChildViewById(rootView, id);
      if (encloseListService == null) {
        break missingId;
      }

      id = R.id.cv_legalDeliveryNoticeService;
      CellView legalDeliveryNoticeService = ViewBindings.findChildViewById(rootView, id);
      if (legalDeliveryNoticeService == null) {
        break missingId;
      }

      id = R.id.cv_liftOption;
      CellView liftOption = ViewBindings.findChildViewById(rootView, id);
      if (liftOption == null) {
        break missingId;
      }

      // The first ValueCellView lookup. As with the CellView rows, a view of the wrong class under
      // this id ends bind with ClassCastException rather than a null.
      id = R.id.cv_maxForeignSize;
      ValueCellView maxForeignSize = ViewBindings.findChildViewById(rootView, id);
      if (maxForeignSize == null) {
        break missingId;
      }

      id = R.id.cv_maxForeignWeight;
      ValueCellView maxForeignWeight = ViewBindings.findChildViewById(rootView, id);
      if (maxForeignWeight == null) {
        break missingId;
      }

      id = R.id.cv_maxRussianSize;
      ValueCellView maxRussianSize = ViewBindings.findChildViewById(rootView, id);
      if (maxRussianSize == null) {
        break missingId;
      }

      id = R.id.cv_maxRussianWeight;
      ValueCellView maxRussianWeight = ViewBindings.findChildViewById(rootView, id);
      if (maxRussianWeight == null) {
        break missingId;
      }

      id = R.id.cv_maxSize;
      CellView maxSize = ViewBindings.findChildViewById(rootView, id);
      if (maxSize == null) {
        break missingId;
      }

      id = R.id.cv_maxWeight;
      CellView maxWeight = ViewBindings.findChildViewById(rootView, id);
      if (maxWeight == null) {
        break missingId;
      }

      id = R.id.cv_minSize;
      CellView minSize = ViewBindings.findChildViewById(rootView, id);
      if (minSize == null) {
        break missingId;
      }

      id = R.id.cv_packagingOption;
      CellView packagingOption = ViewBindings.findChildViewById(rootView, id);
      if (packagingOption == null) {
        break missingId;
      }

      id = R.id.cv_parcelTypeDescription;
      CellView parcelTypeDescription = ViewBindings.findChildViewById(rootView, id);
      if (parcelTypeDescription == null) {
        break missingId;
      }

      id = R.id.cv_sendParcelAction;
      CellView sendParcelAction = ViewBindings.findChildViewById(rootView, id);
      if (sendParcelAction == null) {
        break missingId;
      }

      id = R.id.cv_smsOption;
      CellView smsOption = ViewBindings.findChildViewById(rootView, id);
      if (smsOption == null) {
        break missingId;
      }

      id = R.id.cv_smsService;
      CellView smsService = ViewBindings.findChildViewById(rootView, id);
      if (smsService == null) {
        break missingId;
      }

      id = R.id.cv_speedOption;
      CellView speedOption = ViewBindings.findChildViewById(rootView, id);
      if (speedOption == null) {
        break missingId;
      }

      id = R.id.cv_trackingOption;
      CellView trackingOption = ViewBindings.findChildViewById(rootView, id);
      if (trackingOption == null) {
        break missingId;
      }

      id = R.id.cv_valueService;
      CellView valueService = ViewBindings.findChildViewById(rootView, id);
      if (valueService == null) {
        break missingId;
      }

      id = R.id.cv_writeBarcodeAction;
      CellView writeBarcodeAction = ViewBindings.findChildViewById(rootView, id);
      if (writeBarcodeAction == null) {
        break missingId;
      }

      // From this lookup on, ids use iv_, tv_ or no prefix at all, so each id has to be checked
      // against the layout rather than derived from the field name.
      id = R.id.iv_packagingInstructionActionIcon;
      AppCompatImageView packagingInstructionActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (packagingInstructionActionIcon == null) {
        break missingId;
      }

      id = R.id.minSizeRoot;
      LinearLayout minSizeRoot = ViewBindings.findChildViewById(rootView, id);
      if (minSizeRoot == null) {
        break missingId;
      }

      id = R.id.packagingInstructionActionRoot;
      ConstraintLayout packagingInstructionActionRoot = ViewBindings.findChildViewById(rootView, id);
      if (packagingInstructionActionRoot == null) {
        break missingId;
      }

      // A layout that keeps its toolbar but drops any later title id still fails here, even though
      // the toolbar itself was found, because every id is required.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_additionalServicesTitle;
      AppCompatTextView additionalServicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (additionalServicesTitle == null) {
        break missingId;
      }

      id = R.id.tv_howToSendTitle;
      AppCompatTextView howToSendTitle = ViewBindings.findChildViewById(rootView, id);
      if (howToSendTitle == null) {
        break missingId;
      }

      id = R.id.tv_includedOptionsTitle;
      AppCompatTextView includedOptionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (includedOptionsTitle == null) {
        break missingId;
      }

      id = R.id.tv_maxSizeTitle;
      AppCompatTextView maxSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (maxSizeTitle == null) {
        break missingId;
      }

      id = R.id.tv_minSizeTitle;
      AppCompatTextView minSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (minSizeTitle == null) {
        break missingId;
      }

      id = R.id.tv_packagingInstructionActionDescription;
      AppCompatTextView packagingInstructionActionDescription = ViewBindings.findChildViewById(rootView, id);
      if (packagingInstructionActionDescription == null) {
        break missingId;
      }

      id = R.id.tv_packagingInstructionActionTitle;
      AppCompatTextView packagingInstructionActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (packagingInstructionActionTitle == null) {
        break missingId;
      }

      id = R.id.tv_parcelTypeTitle;
      AppCompatTextView parcelTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (parcelTypeTitle == null) {
        break missingId;
      }

      // This is the last required view. A new view that must be bound needs its own lookup block
      // here, a field, a constructor parameter and an argument in the call below, all in matching
      // order.
      id = R.id.tv_weightTitle;
      AppCompatTextView weightTitle = ViewBindings.findChildViewById(rootView, id);
      if (weightTitle == null) {
        break missingId;
      }

      // The cast runs only after all children were found. A root that is not a LinearLayout
      // therefore fails with ClassCastException, even when every id is present.
      return new FragmentParcelTariffInfoBinding((LinearLayout) rootView, banner, c2cProfDivider,
          callCourierAction, cashOnDeliveryService, cautionNoteService, checkoutParcelAction,
          deliveryNoticeService, deliveryOption, encloseListService, legalDeliveryNoticeService,
          liftOption, maxForeignSize, maxForeignWeight, maxRussianSize, maxRussianWeight, maxSize,
          maxWeight, minSize, packagingOption, parcelTypeDescription, sendParcelAction, smsOption,
          smsService, speedOption, trackingOption, valueService, writeBarcodeAction,
          packagingInstructionActionIcon, minSizeRoot, packagingInstructionActionRoot, toolbar,
          additionalServicesTitle, howToSendTitle, includedOptionsTitle, maxSizeTitle, minSizeTitle,
          packagingInstructionActionDescription, packagingInstructionActionTitle, parcelTypeTitle,
          weightTitle);
    }
    // getResourceName turns the numeric id into the package:type/entry form, for example
    // package:id/cv_smsOption, so the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate and bind need no try block, and a
    // layout mismatch crashes at bind time with the missing name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
