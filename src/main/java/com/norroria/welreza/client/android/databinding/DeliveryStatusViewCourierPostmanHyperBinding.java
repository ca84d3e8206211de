/*
 * Wraps one delivery status layout so callers reach its payment, action and status views through
 * typed fields instead of repeated lookups. Callers either call inflate, which builds the view
 * tree and passes it to bind, or call bind directly on a tree that already exists. bind looks up
 * each required child by id in a fixed order and binds the nested payment info section through its
 * own binding class. It builds the object only after every lookup has succeeded, so no instance is
 * ever created with a missing view. The first absent view stops binding with an exception that
 * names its resource id.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.ButtonPaymentWithCards;

import ru.welreza.mobileapp.widget.CellView;

/**
 * Every field is final and is set once by the private constructor. Only bind calls that
 * constructor, and only after all its lookups have returned non-null views.
 */
public final class DeliveryStatusViewCourierPostmanHyperBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind gets it by casting the view passed in, so the
   * layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPaymentWithCards paymentButton;

  @NonNull
  public final CellView paymentMethodButton;

  @NonNull
  public final AppCompatImageView startIcon;

  @NonNull
  public final LinearLayout primaryActionLayout;

  @NonNull
  public final RecyclerView iconContainer;

  @NonNull
  public final AppCompatTextView primaryActionText;

  @NonNull
  public final AppCompatTextView primaryActionDisclaimer;

  @NonNull
  public final AppCompatTextView secondaryActionText;

  @NonNull
  public final AppCompatTextView paymentMethodTitle;

  @NonNull
  public final TextView paymentAgreement;

  @NonNull
  public final AppCompatTextView statusSubtitle;

  @NonNull
  public final AppCompatTextView statusSubtitle2;

  @NonNull
  public final AppCompatTextView statusTitle;

  @NonNull
  public final View divider;

  /**
   * Holds a binding for the included payment info section rather than a raw view, so that
   * section's own children are reached as fields of paymentInfo.
   */
  @NonNull
  public final ViewPaymentInfoBinding paymentInfo;

  /**
   * Stores the references exactly as given. There are no checks here because bind has already
   * rejected every null before it calls this.
   */
  private DeliveryStatusViewCourierPostmanHyperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPaymentWithCards paymentButton, @NonNull CellView paymentMethodButton,
      @NonNull AppCompatImageView startIcon, @NonNull LinearLayout primaryActionLayout,
      @NonNull RecyclerView iconContainer, @NonNull AppCompatTextView primaryActionText,
      @NonNull AppCompatTextView primaryActionDisclaimer,
      @NonNull AppCompatTextView secondaryActionText,
      @NonNull AppCompatTextView paymentMethodTitle, @NonNull TextView paymentAgreement,
      @NonNull AppCompatTextView statusSubtitle, @NonNull AppCompatTextView statusSubtitle2,
      @NonNull AppCompatTextView statusTitle, @NonNull View divider,
      @NonNull ViewPaymentInfoBinding paymentInfo) {
    this.rootView = rootView;
    this.paymentButton = paymentButton;
    this.paymentMethodButton = paymentMethodButton;
    this.startIcon = startIcon;
    this.primaryActionLayout = primaryActionLayout;
    this.iconContainer = iconContainer;
    this.primaryActionText = primaryActionText;
    this.primaryActionDisclaimer = primaryActionDisclaimer;
    this.secondaryActionText = secondaryActionText;
    this.paymentMethodTitle = paymentMethodTitle;
    this.paymentAgreement = paymentAgreement;
    this.statusSubtitle = statusSubtitle;
    this.statusSubtitle2 = statusSubtitle2;
    this.statusTitle = statusTitle;
    this.divider = divider;
    this.paymentInfo = paymentInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is then used directly to add
   * the view.
   */
  @NonNull
  public static DeliveryStatusViewCourierPostmanHyperBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach the view. Passing the parent still lets it build
    // layout parameters that suit that parent, and attachment, when asked for, happens in the next
    // step.
    View root = inflater.inflate(R.layout.delivery_status_view_courier_postman_hyper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a required child is missing and bind throws, the
    // inflated view is already in the parent.
    return bind(root);
  }

  /**
   * Requires fifteen ids to resolve under rootView. The root must also be a ConstraintLayout,
   * otherwise the cast at construction throws ClassCastException.
   */
  @NonNull
  public static DeliveryStatusViewCourierPostmanHyperBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and goes to the error path, with id
    // still holding the lookup that failed. For example, if tv_status_title is absent, the twelve
    // lookups before it succeed, id equals R.id.tv_status_title, and the message names that entry.
    missingId: {
      id = R.id.bpwcPaymentButton;
      ButtonPaymentWithCards paymentButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentButton == null) {
        break missingId;
      }

      id = R.id.cellDeliveryPaymentMethodBtn;
      CellView paymentMethodButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodButton == null) {
        break missingId;
      }

      id = R.id.iv_button_primary_action_start_icon;
      AppCompatImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.ll_button_primary_action;
      LinearLayout primaryActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (primaryActionLayout == null) {
        break missingId;
      }

      id = R.id.rv_icon_container;
      RecyclerView iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.tv_button_primary_action;
      AppCompatTextView primaryActionText = ViewBindings.findChildViewById(rootView, id);
      if (primaryActionText == null) {
        break missingId;
      }

      id = R.id.tv_button_primary_action_disclaimer;
      AppCompatTextView primaryActionDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (primaryActionDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_button_secondary_action;
      AppCompatTextView secondaryActionText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryActionText == null) {
        break missingId;
      }

      id = R.id.tvDeliveryPaymentMethodTitle;
      AppCompatTextView paymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.tvPaymentAgreement;
      TextView paymentAgreement = ViewBindings.findChildViewById(rootView, id);
      if (paymentAgreement == null) {
        break missingId;
      }

      id = R.id.tv_status_subtitle;
      AppCompatTextView statusSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (statusSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_status_subtitle_2;
      AppCompatTextView statusSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (statusSubtitle2 == null) {
        break missingId;
      }

      id = R.id.tv_status_title;
      AppCompatTextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Looked up as a plain View first, so that its absence is reported by id in the same way as
      // the other views; only then is it wrapped.
      id = R.id.v_payment_info;
      View paymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfo == null) {
        break missingId;
      }
      // The nested bind checks the included section's own children and throws from there if one is
      // missing, before this object is built.
      ViewPaymentInfoBinding binding_paymentInfo = ViewPaymentInfoBinding.bind(paymentInfo);

      // The root is cast only after every lookup has passed, so a root of the wrong type fails
      // with ClassCastException rather than with a missing-view message.
      return new DeliveryStatusViewCourierPostmanHyperBinding((ConstraintLayout) rootView,
          paymentButton, paymentMethodButton, startIcon, primaryActionLayout, iconContainer,
          primaryActionText, primaryActionDisclaimer, secondaryActionText, paymentMethodTitle,
          paymentAgreement, statusSubtitle, statusSubtitle2, statusTitle, divider,
          binding_paymentInfo);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing required view, and the caller receives no partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
