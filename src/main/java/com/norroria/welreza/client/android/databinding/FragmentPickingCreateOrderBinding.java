/*
 * Binds the order form built from R.layout.fragment_picking_create_order, on a ConstraintLayout
 * root, to typed fields. These cover its address, name, phone and comment inputs, the
 * prepare-parcel checkbox, info banner, payment button, progress bar, toolbar and two text views.
 * inflate expands the layout detached, attaches it to the parent when asked, then passes the root
 * to bind. bind checks each id in order and either builds the binding through the private
 * constructor or throws, naming the first id missing. All fields are final and set once.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.BannerView;
import ru.welreza.mobileapp.widget.CheckboxRightView;
import ru.welreza.mobileapp.widget.ExtendedButtonView;
import ru.welreza.mobileapp.widget.InputRowView;
import ru.welreza.mobileapp.widget.InputView;

public final class FragmentPickingCreateOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InputView address;

  /**
   * The field name differs from its id, R.id.cbPrepareParcel, so renaming the id in the layout
   * means changing bind, not this field.
   */
  @NonNull
  public final CheckboxRightView prepareParcelCheckbox;

  @NonNull
  public final InputRowView exactAddress;

  @NonNull
  public final BannerView info;

  /**
   * entranceComment, floorComment and intercomComment come from ids with an iv_comment_ prefix,
   * and courierComment from R.id.iv_courier_comment. Every one of them is an InputView field.
   */
  @NonNull
  public final InputView entranceComment;

  @NonNull
  public final InputView floorComment;

  @NonNull
  public final InputView intercomComment;

  @NonNull
  public final InputView courierComment;

  @NonNull
  public final InputView name;

  @NonNull
  public final ExtendedButtonView paymentButton;

  @NonNull
  public final InputView phone;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Bound from R.id.tvAgreement as AppCompatTextView, while infoForCourier is a plain TextView.
   * For each id, the layout's class must be assignable to the field's type, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView agreement;

  @NonNull
  public final TextView infoForCourier;

  /**
   * The argument order must match the call in bind. Seven parameters share the InputView type, so
   * swapping two of them compiles but wires inputs to the wrong fields.
   */
  private FragmentPickingCreateOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputView address, @NonNull CheckboxRightView prepareParcelCheckbox,
      @NonNull InputRowView exactAddress, @NonNull BannerView info,
      @NonNull InputView entranceComment, @NonNull InputView floorComment,
      @NonNull InputView intercomComment, @NonNull InputView courierComment,
      @NonNull InputView name, @NonNull ExtendedButtonView paymentButton, @NonNull InputView phone,
      @NonNull ProgressBar progress, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView agreement, @NonNull TextView infoForCourier) {
    this.rootView = rootView;
    this.address = address;
    this.prepareParcelCheckbox = prepareParcelCheckbox;
    this.exactAddress = exactAddress;
    this.info = info;
    this.entranceComment = entranceComment;
    this.floorComment = floorComment;
    this.intercomComment = intercomComment;
    this.courierComment = courierComment;
    this.name = name;
    this.paymentButton = paymentButton;
    this.phone = phone;
    this.progress = progress;
    this.toolbar = toolbar;
    this.agreement = agreement;
    this.infoForCourier = infoForCourier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickingCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned root is the form's own ConstraintLayout. The
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_picking_create_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickingCreateOrderBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    // Lookups run in the order written and stop at the first absent id. For example, if both
    // R.id.phone and R.id.toolbar are missing, only phone is reported, because it is checked
    // first.
    missingId: {
      id = R.id.address;
      InputView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.cbPrepareParcel;
      CheckboxRightView prepareParcelCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (prepareParcelCheckbox == null) {
        break missingId;
      }

      id = R.id.exactAddress;
      InputRowView exactAddress = ViewBindings.findChildViewById(rootView, id);
      if (exactAddress == null) {
        break missingId;
      }

      id = R.id.info;
      BannerView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.iv_comment_entrance;
      InputView entranceComment = ViewBindings.findChildViewById(rootView, id);
      if (entranceComment == null) {
        break missingId;
      }

      id = R.id.iv_comment_floor;
      InputView floorComment = ViewBindings.findChildViewById(rootView, id);
      if (floorComment == null) {
        break missingId;
      }

      id = R.id.iv_comment_intercom;
      InputView intercomComment = ViewBindings.findChildViewById(rootView, id);
      if (intercomComment == null) {
        break missingId;
      }

      id = R.id.iv_courier_comment;
      InputView courierComment = ViewBindings.findChildViewById(rootView, id);
      if (courierComment == null) {
        break missingId;
      }

      id = R.id.name;
      InputView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.paymentButton;
      ExtendedButtonView paymentButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentButton == null) {
        break missingId;
      }

      id = R.id.phone;
      InputView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The same R.id.toolbar as in the tariff info layout. Each lookup searches only under this
      // rootView, so another screen's toolbar is never returned.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      AppCompatTextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.tvInfoForCourier;
      TextView infoForCourier = ViewBindings.findChildViewById(rootView, id);
      if (infoForCourier == null) {
        break missingId;
      }

      // The cast runs after every child was found. A root that is not a ConstraintLayout therefore
      // fails with ClassCastException, not the missing-view message.
      return new FragmentPickingCreateOrderBinding((ConstraintLayout) rootView, address,
          prepareParcelCheckbox, exactAddress, info, entranceComment, floorComment, intercomComment,
          courierComment, name, paymentButton, phone, progress, toolbar, agreement, infoForCourier);
    }
    // Converts the numeric id into its package:type/entry name, so the unchecked exception below
    // reports, for example, id/phone rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
