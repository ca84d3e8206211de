/*
 * Binds the activity_additional_features layout to typed references, so callers reach its toolbar,
 * buttons and per-service rows without repeating id lookups. The two inflate methods build the
 * view tree from that layout and pass its root to bind. bind looks up every child by id in a fixed
 * order and hands them all to the private constructor. If any lookup returns null, bind stops at
 * that first gap and throws a NullPointerException naming the missing resource id, so a binding
 * object exists only when all its child views were found. The binding keeps those references in
 * final fields.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.BlueCheckBox;

import ru.welreza.mobileapp.widget.ButtonView;
import ru.welreza.mobileapp.widget.InputView;

/**
 * Every view field is final and set once in the constructor, so a binding keeps pointing at the
 * views found when bind ran, even if the tree changes later.
 */
public final class ActivityAdditionalFeaturesBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts the passed root to LinearLayout before storing it
   * here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Button found by R.id.addEncloseItemButton; it stands apart from the per-service rows below and
   * has no checkbox of its own.
   */
  @NonNull
  public final ButtonView addEncloseItemButton;

  /**
   * Service rows follow one pattern: a ConstraintLayout root plus a BlueCheckBox, a title text and
   * a description text. All rows except cash-on-delivery also have a tariff text; the
   * cash-on-delivery row has an InputView in its place.
   */
  @NonNull
  public final BlueCheckBox cashOnDeliveryServiceCheckbox;

  @NonNull
  public final AppCompatTextView cashOnDeliveryServiceDescription;

  /**
   * Input field of the cash-on-delivery row; together with valueServiceInput, these are the only
   * InputView fields in this binding.
   */
  @NonNull
  public final InputView cashOnDeliveryServiceInput;

  /**
   * Row container, looked up by its own id like the children inside it; bind requires it to exist
   * just as it requires the checkbox and texts.
   */
  @NonNull
  public final ConstraintLayout cashOnDeliveryServiceRoot;

  @NonNull
  public final AppCompatTextView cashOnDeliveryServiceTitle;

  @NonNull
  public final BlueCheckBox cautionNoteServiceCheckbox;

  @NonNull
  public final AppCompatTextView cautionNoteServiceDescription;

  @NonNull
  public final ConstraintLayout cautionNoteServiceRoot;

  /**
   * Tariff text of the caution-note row. The caution-note, electronic-notification, enclose-list,
   * legal electronic-notification, SMS-from, SMS-to and value rows each have one; cash-on-delivery
   * does not.
   */
  @NonNull
  public final AppCompatTextView cautionNoteServiceTariff;

  @NonNull
  public final AppCompatTextView cautionNoteServiceTitle;

  @NonNull
  public final BlueCheckBox electronicNotificationServiceCheckbox;

  @NonNull
  public final AppCompatTextView electronicNotificationServiceDescription;

  @NonNull
  public final ConstraintLayout electronicNotificationServiceRoot;

  @NonNull
  public final AppCompatTextView electronicNotificationServiceTariff;

  @NonNull
  public final AppCompatTextView electronicNotificationServiceTitle;

  @NonNull
  public final BlueCheckBox encloseListServiceCheckbox;

  @NonNull
  public final AppCompatTextView encloseListServiceDescription;

  @NonNull
  public final ConstraintLayout encloseListServiceRoot;

  @NonNull
  public final AppCompatTextView encloseListServiceTariff;

  @NonNull
  public final AppCompatTextView encloseListServiceTitle;

  /**
   * Extra button of the legal electronic-notification row, bound by its own id next to that row's
   * checkbox, texts and root.
   */
  @NonNull
  public final ButtonView legalElectronicNotificationCommentButton;

  @NonNull
  public final BlueCheckBox legalElectronicNotificationServiceCheckbox;

  @NonNull
  public final AppCompatTextView legalElectronicNotificationServiceDescription;

  @NonNull
  public final ConstraintLayout legalElectronicNotificationServiceRoot;

  @NonNull
  public final AppCompatTextView legalElectronicNotificationServiceTariff;

  @NonNull
  public final AppCompatTextView legalElectronicNotificationServiceTitle;

  @NonNull
  public final BlueCheckBox smsFromServiceCheckbox;

  @NonNull
  public final AppCompatTextView smsFromServiceDescription;

  @NonNull
  public final ConstraintLayout smsFromServiceRoot;

  @NonNull
  public final AppCompatTextView smsFromServiceTariff;

  @NonNull
  public final AppCompatTextView smsFromServiceTitle;

  @NonNull
  public final BlueCheckBox smsToServiceCheckbox;

  @NonNull
  public final AppCompatTextView smsToServiceDescription;

  @NonNull
  public final ConstraintLayout smsToServiceRoot;

  @NonNull
  public final AppCompatTextView smsToServiceTariff;

  @NonNull
  public final AppCompatTextView smsToServiceTitle;

  /**
   * Toolbar looked up by R.id.toolbar, the same id that ActivityAddressAutocompleteBinding and
   * ActivityAuthEsiaBinding use.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final BlueCheckBox valueServiceCheckbox;

  @NonNull
  public final AppCompatTextView valueServiceDescription;

  /**
   * Input of the value row, which, unlike cash-on-delivery, carries both an input and a tariff
   * text.
   */
  @NonNull
  public final InputView valueServiceInput;

  @NonNull
  public final ConstraintLayout valueServiceRoot;

  @NonNull
  public final AppCompatTextView valueServiceTariff;

  @NonNull
  public final AppCompatTextView valueServiceTitle;

  /**
   * Private, so instances come only from bind, directly or through inflate. bind has already
   * null-checked every child view argument, because the NonNull annotations are not enforced at
   * run time.
   */
  private ActivityAdditionalFeaturesBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView addEncloseItemButton,
      @NonNull BlueCheckBox cashOnDeliveryServiceCheckbox,
      @NonNull AppCompatTextView cashOnDeliveryServiceDescription,
      @NonNull InputView cashOnDeliveryServiceInput,
      @NonNull ConstraintLayout cashOnDeliveryServiceRoot,
      @NonNull AppCompatTextView cashOnDeliveryServiceTitle,
      @NonNull BlueCheckBox cautionNoteServiceCheckbox,
      @NonNull AppCompatTextView cautionNoteServiceDescription,
      @NonNull ConstraintLayout cautionNoteServiceRoot,
      @NonNull AppCompatTextView cautionNoteServiceTariff,
      @NonNull AppCompatTextView cautionNoteServiceTitle,
      @NonNull BlueCheckBox electronicNotificationServiceCheckbox,
      @NonNull AppCompatTextView electronicNotificationServiceDescription,
      @NonNull ConstraintLayout electronicNotificationServiceRoot,
      @NonNull AppCompatTextView electronicNotificationServiceTariff,
      @NonNull AppCompatTextView electronicNotificationServiceTitle,
      @NonNull BlueCheckBox encloseListServiceCheckbox,
      @NonNull AppCompatTextView encloseListServiceDescription,
      @NonNull ConstraintLayout encloseListServiceRoot,
      @NonNull AppCompatTextView encloseListServiceTariff,
      @NonNull AppCompatTextView encloseListServiceTitle,
      @NonNull ButtonView legalElectronicNotificationCommentButton,
      @NonNull BlueCheckBox legalElectronicNotificationServiceCheckbox,
      @NonNull AppCompatTextView legalElectronicNotificationServiceDescription,
      @NonNull ConstraintLayout legalElectronicNotificationServiceRoot,
      @NonNull AppCompatTextView legalElectronicNotificationServiceTariff,
      @NonNull AppCompatTextView legalElectronicNotificationServiceTitle,
      @NonNull BlueCheckBox smsFromServiceCheckbox,
      @NonNull AppCompatTextView smsFromServiceDescription,
      @NonNull ConstraintLayout smsFromServiceRoot, @NonNull AppCompatTextView smsFromServiceTariff,
      @NonNull AppCompatTextView smsFromServiceTitle, @NonNull BlueCheckBox smsToServiceCheckbox,
      @NonNull AppCompatTextView smsToServiceDescription,
      @NonNull ConstraintLayout smsToServiceRoot, @NonNull AppCompatTextView smsToServiceTariff,
      @NonNull AppCompatTextView smsToServiceTitle, @NonNull Toolbar toolbar,
      @NonNull BlueCheckBox valueServiceCheckbox,
      @NonNull AppCompatTextView valueServiceDescription, @NonNull InputView valueServiceInput,
      @NonNull ConstraintLayout valueServiceRoot, @NonNull AppCompatTextView valueServiceTariff,
      @NonNull AppCompatTextView valueServiceTitle) {
    // Plain field copies with no checks or side effects. The argument order must match the call in
    // bind exactly: many parameters share the AppCompatTextView type, so a swap would compile
    // without any error.
    this.rootView = rootView;
    this.addEncloseItemButton = addEncloseItemButton;
    this.cashOnDeliveryServiceCheckbox = cashOnDeliveryServiceCheckbox;
    this.cashOnDeliveryServiceDescription = cashOnDeliveryServiceDescription;
    this.cashOnDeliveryServiceInput = cashOnDeliveryServiceInput;
    this.cashOnDeliveryServiceRoot = cashOnDeliveryServiceRoot;
    this.cashOnDeliveryServiceTitle = cashOnDeliveryServiceTitle;
    this.cautionNoteServiceCheckbox = cautionNoteServiceCheckbox;
    this.cautionNoteServiceDescription = cautionNoteServiceDescription;
    this.cautionNoteServiceRoot = cautionNoteServiceRoot;
    this.cautionNoteServiceTariff = cautionNoteServiceTariff;
    this.cautionNoteServiceTitle = cautionNoteServiceTitle;
    this.electronicNotificationServiceCheckbox = electronicNotificationServiceCheckbox;
    this.electronicNotificationServiceDescription = electronicNotificationServiceDescription;
    this.electronicNotificationServiceRoot = electronicNotificationServiceRoot;
    this.electronicNotificationServiceTariff = electronicNotificationServiceTariff;
    this.electronicNotificationServiceTitle = electronicNotificationServiceTitle;
    this.encloseListServiceCheckbox = encloseListServiceCheckbox;
    this.encloseListServiceDescription = encloseListServiceDescription;
    this.encloseListServiceRoot = encloseListServiceRoot;
    this.encloseListServiceTariff = encloseListServiceTariff;
    this.encloseListServiceTitle = encloseListServiceTitle;
    this.legalElectronicNotificationCommentButton = legalElectronicNotificationCommentButton;
    this.legalElectronicNotificationServiceCheckbox = legalElectronicNotificationServiceCheckbox;
    this.legalElectronicNotificationServiceDescription = legalElectronicNotificationServiceDescription;
    this.legalElectronicNotificationServiceRoot = legalElectronicNotificationServiceRoot;
    this.legalElectronicNotificationServiceTariff = legalElectronicNotificationServiceTariff;
    this.legalElectronicNotificationServiceTitle = legalElectronicNotificationServiceTitle;
    this.smsFromServiceCheckbox = smsFromServiceCheckbox;
    this.smsFromServiceDescription = smsFromServiceDescription;
    this.smsFromServiceRoot = smsFromServiceRoot;
    this.smsFromServiceTariff = smsFromServiceTariff;
    this.smsFromServiceTitle = smsFromServiceTitle;
    this.smsToServiceCheckbox = smsToServiceCheckbox;
    this.smsToServiceDescription = smsToServiceDescription;
    this.smsToServiceRoot = smsToServiceRoot;
    this.smsToServiceTariff = smsToServiceTariff;
    this.smsToServiceTitle = smsToServiceTitle;
    this.toolbar = toolbar;
    this.valueServiceCheckbox = valueServiceCheckbox;
    this.valueServiceDescription = valueServiceDescription;
    this.valueServiceInput = valueServiceInput;
    this.valueServiceRoot = valueServiceRoot;
    this.valueServiceTariff = valueServiceTariff;
    this.valueServiceTitle = valueServiceTitle;
  }

  /**
   * Returns the root narrowed to LinearLayout, as established by the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a binding from an already inflated tree. Lookups run in field order and stop at the
   * first null, so only one missing id is reported even when several views are absent.
   */
  @NonNull
  public static ActivityAdditionalFeaturesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump to the shared error path below with a single
    // break. A complete pass leaves only through the return inside the block.
    missingId: {
      // If addEncloseItemButton and toolbar were both absent, the break below fires first and the
      // error names addEncloseItemButton; toolbar is never searched.
      id = R.id.addEncloseItemButton;
      // findChildViewById searches the descendants of rootView, not rootView itself, and the
      // result is assigned to the declared type. A view with the right id but a different class
      // fails here with ClassCastException, not with the missing-id error.
      ButtonView addEncloseItemButton = ViewBindings.findChildViewById(rootView, id);
      // A null result means no descendant carries this id; break leaves the block with id still
      // set to R.id.addEncloseItemButton.
      if (addEncloseItemButton == null) {
        break missingId;
      }

      // Cash-on-delivery row: checkbox, description, input, root and title are each required.
      // Lookups follow the alphabetical order of field names, and that order also decides which id
      // is reported when several views are missing.
      id = R.id.cashOnDeliveryServiceCheckbox;
      BlueCheckBox cashOnDeliveryServiceCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (cashOnDeliveryServiceCheckbox == null) {
        break missingId;
      }

      id = R.id.cashOnDeliveryServiceDescription;
      AppCompatTextView cashOnDeliveryServiceDescription = ViewBindings.findChildViewById(rootView, id);
      if (cashOnDeliveryServiceDescription == null) {
        break missingId;
      }

      // The input comes between description and root in lookup order, so a missing InputView here
      // is reported before any root or title is checked.
      id = R.id.cashOnDeliveryServiceInput;
      InputView cashOnDeliveryServiceInput = ViewBindings.findChildViewById(rootView, id);
      if (cashOnDeliveryServiceInput == null) {
        break missingId;
      }

      id = R.id.cashOnDeliveryServiceRoot;
      ConstraintLayout cashOnDeliveryServiceRoot = ViewBindings.findChildViewById(rootView, id);
      if (cashOnDeliveryServiceRoot == null) {
        break missingId;
      }

      id = R.id.cashOnDeliveryServiceTitle;
      AppCompatTextView cashOnDeliveryServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (cashOnDeliveryServiceTitle == null) {
        break missingId;
      }

      // Caution-note row: checkbox, description, root, tariff and title, each checked the same
      // way.
      id = R.id.cautionNoteServiceCheckbox;
      BlueCheckBox cautionNoteServiceCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (cautionNoteServiceCheckbox == null) {
        break missingId;
      }

      id = R.id.cautionNoteServiceDescription;
      AppCompatTextView cautionNoteServiceDescription = ViewBindings.findChildViewById(rootView, id);
      if (cautionNoteServiceDescription == null) {
        break missingId;
      }

      id = R.id.cautionNoteServiceRoot;
      ConstraintLayout cautionNoteServiceRoot = ViewBindings.findChildViewById(rootView, id);
      if (cautionNoteServiceRoot == null) {
        break missingId;
      }

      id = R.id.cautionNoteServiceTariff;
      AppCompatTextView cautionNoteServiceTariff = ViewBindings.findChildViewById(rootView, id);
      if (cautionNoteServiceTariff == null) {
        break missingId;
      }

      id = R.id.cautionNoteServiceTitle;
      AppCompatTextView cautionNoteServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (cautionNoteServiceTitle == null) {
        break missingId;
      }

      // Electronic-notification row, with the same five views as the caution-note row.
      id = R.id.electronicNotificationServiceCheckbox;
      BlueCheckBox electronicNotificationServiceCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (electronicNotificationServiceCheckbox == null) {
        break missingId;
      }

      id = R.id.electronicNotificationServiceDescription;
      AppCompatTextView electronicNotificationServiceDescription = ViewBindings.findChildViewById(rootView, id);
      if (electronicNotificationServiceDescription == null) {
        break missingId;
      }

      id = R.id.electronicNotificationServiceRoot;
      ConstraintLayout electronicNotificationServiceRoot = ViewBindings.findChildViewById(rootView, id);
      if (electronicNotificationServiceRoot == null) {
        break missingId;
      }

      id = R.id.electronicNotificationServiceTariff;
      AppCompatTextView electronicNotificationServiceTariff = ViewBindings.findChildViewById(rootView, id);
      if (electronicNotificationServiceTariff == null) {
        break missingId;
      }

      id = R.id.electronicNotificationServiceTitle;
      AppCompatTextView electronicNotificationServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (electronicNotificationServiceTitle == null) {
        break missingId;
      }

      // Enclose-list row, again with checkbox, description, root, tariff and title.
      id = R.id.encloseListServiceCheckbox;
      BlueCheckBox encloseListServiceCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (encloseListServiceCheckbox == null) {
        break missingId;
      }

      id = R.id.encloseListServiceDescription;
      AppCompatTextView encloseListServiceDescription = ViewBindings.findChildViewById(rootView, id);
      if (encloseListServiceDescription == null) {
        break missingId;
      }

      id = R.id.encloseListServiceRoot;
      ConstraintLayout encloseListServiceRoot = ViewBindings.findChildViewById(rootView, id);
      if (encloseListServiceRoot == null) {
        break missingId;
      }

      id = R.id.encloseListServiceTariff;
      AppCompatTextView encloseListServiceTariff = ViewBindings.findChildViewById(rootView, id);
      if (encloseListServiceTariff == null) {
        break missingId;
      }

      id = R.id.encloseListServiceTitle;
      AppCompatTextView encloseListServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (encloseListServiceTitle == null) {
        break missingId;
      }

      // The comment button sorts ahead of the legal electronic-notification service views, so it
      // is checked before that row's checkbox.
      id = R.id.legalElectronicNotificationCommentButton;
      ButtonView legalElectronicNotificationCommentButton = ViewBindings.findChildViewById(rootView, id);
      if (legalElectronicNotificationCommentButton == null) {
        break missingId;
      }

      id = R.id.legalElectronicNotificationServiceCheckbox;
      BlueCheckBox legalElectronicNotificationServiceCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (legalElectronicNotificationServiceCheckbox == null) {
        break missingId;
      }

      id = R.id.legalElectronicNotificationServiceDescription;
      AppCompatTextView legalElectronicNotificationServiceDescription = ViewBindings.findChildViewById(rootView, id);
      if (legalElectronicNotificationServiceDescription == null) {
        break missingId;
      }

      id = R.id.legalElectronicNotificationServiceRoot;
      ConstraintLayout legalElectronicNotificationServiceRoot = ViewBindings.findChildViewById(rootView, id);
      if (legalElectronicNotificationServiceRoot == null) {
        break missingId;
      }

      id = R.id.legalElectronicNotificationServiceTariff;
      AppCompatTextView legalElectronicNotificationServiceTariff = ViewBindings.findChildViewById(rootView, id);
      if (legalElectronicNotificationServiceTariff == null) {
        break missingId;
      }

      id = R.id.legalElectronicNotificationServiceTitle;
      AppCompatTextView legalElectronicNotificationServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (legalElectronicNotificationServiceTitle == null) {
        break missingId;
      }

      // SMS-from row; a missing view here is reported only if every earlier lookup succeeded.
      id = R.id.smsFromServiceCheckbox;
      BlueCheckBox smsFromServiceCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (smsFromServiceCheckbox == null) {
        break missingId;
      }

      id = R.id.smsFromServiceDescription;
      AppCompatTextView smsFromServiceDescription = ViewBindings.findChildViewById(rootView, id);
      if (smsFromServiceDescription == null) {
        break missingId;
      }

      id = R.id.smsFromServiceRoot;
      ConstraintLayout smsFromServiceRoot = ViewBindings.findChildViewById(rootView, id);
      if (smsFromServiceRoot == null) {
        break missingId;
      }

      id = R.id.smsFromServiceTariff;
      AppCompatTextView smsFromServiceTariff = ViewBindings.findChildViewById(rootView, id);
      if (smsFromServiceTariff == null) {
        break missingId;
      }

      id = R.id.smsFromServiceTitle;
      AppCompatTextView smsFromServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (smsFromServiceTitle == null) {
        break missingId;
      }

      // SMS-to row, with the same shape as SMS-from.
      id = R.id.smsToServiceCheckbox;
      BlueCheckBox smsToServiceCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (smsToServiceCheckbox == null) {
        break missingId;
      }

      id = R.id.smsToServiceDescription;
      AppCompatTextView smsToServiceDescription = ViewBindings.findChildViewById(rootView, id);
      if (smsToServiceDescription == null) {
        break missingId;
      }

      id = R.id.smsToServiceRoot;
      ConstraintLayout smsToServiceRoot = ViewBindings.findChildViewById(rootView, id);
      if (smsToServiceRoot == null) {
        break missingId;
      }

      id = R.id.smsToServiceTariff;
      AppCompatTextView smsToServiceTariff = ViewBindings.findChildViewById(rootView, id);
      if (smsToServiceTariff == null) {
        break missingId;
      }

      id = R.id.smsToServiceTitle;
      AppCompatTextView smsToServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (smsToServiceTitle == null) {
        break missingId;
      }

      // Toolbar sits between the SMS rows and the value row because lookups follow alphabetical
      // field names, not screen position.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Value row, the last group: checkbox, description, input, root, tariff and title.
      id = R.id.valueServiceCheckbox;
      BlueCheckBox valueServiceCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (valueServiceCheckbox == null) {
        break missingId;
      }

      id = R.id.valueServiceDescription;
      AppCompatTextView valueServiceDescription = ViewBindings.findChildViewById(rootView, id);
      if (valueServiceDescription == null) {
        break missingId;
      }

      id = R.id.valueServiceInput;
      InputView valueServiceInput = ViewBindings.findChildViewById(rootView, id);
      if (valueServiceInput == null) {
        break missingId;
      }

      id = R.id.valueServiceRoot;
      ConstraintLayout valueServiceRoot = ViewBindings.findChildViewById(rootView, id);
      if (valueServiceRoot == null) {
        break missingId;
      }

      id = R.id.valueServiceTariff;
      AppCompatTextView valueServiceTariff = ViewBindings.findChildViewById(rootView, id);
      if (valueServiceTariff == null) {
        break missingId;
      }

      // Last lookup; if it passes, every child reference handed to the constructor below is
      // non-null.
      id = R.id.valueServiceTitle;
      AppCompatTextView valueServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (valueServiceTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Any other root type ends in
      // ClassCastException here, after all child lookups have already succeeded.
      return new ActivityAdditionalFeaturesBinding((LinearLayout) rootView, addEncloseItemButton,
          cashOnDeliveryServiceCheckbox, cashOnDeliveryServiceDescription, cashOnDeliveryServiceInput, cashOnDeliveryServiceRoot,
          cashOnDeliveryServiceTitle, cautionNoteServiceCheckbox, cautionNoteServiceDescription,
          cautionNoteServiceRoot, cautionNoteServiceTariff, cautionNoteServiceTitle,
          electronicNotificationServiceCheckbox, electronicNotificationServiceDescription,
          electronicNotificationServiceRoot, electronicNotificationServiceTariff,
          electronicNotificationServiceTitle, encloseListServiceCheckbox,
          encloseListServiceDescription, encloseListServiceRoot, encloseListServiceTariff,
          encloseListServiceTitle, legalElectronicNotificationCommentButton,
          legalElectronicNotificationServiceCheckbox,
          legalElectronicNotificationServiceDescription,
          legalElectronicNotificationServiceRoot, legalElectronicNotificationServiceTariff,
          legalElectronicNotificationServiceTitle, smsFromServiceCheckbox, smsFromServiceDescription,
          smsFromServiceRoot, smsFromServiceTariff, smsFromServiceTitle, smsToServiceCheckbox,
          smsToServiceDescription, smsToServiceRoot, smsToServiceTariff, smsToServiceTitle,
          toolbar, valueServiceCheckbox, valueServiceDescription, valueServiceInput,
          valueServiceRoot, valueServiceTariff, valueServiceTitle);
    }
    // Reached only through a break; getResourceName turns the recorded numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Convenience form that inflates with no parent and without attaching, so the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static ActivityAdditionalFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, which skips the addView branch entirely.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. parent may be null only when attachToParent is false, because
   * addView is called on it otherwise.
   */
  @NonNull
  public static ActivityAdditionalFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is requested, so inflate returns the
    // layout's own root rather than parent. A non-null parent still supplies layout params for
    // that root.
    View root = inflater.inflate(R.layout.activity_additional_features, parent, false);
    // Attaching by hand after inflating keeps root pointing at the layout's root view, which is
    // what bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view surfaces here as the NullPointerException from bind; if attachToParent was
    // true, root has already been added to parent by then.
    return bind(root);
  }
}
