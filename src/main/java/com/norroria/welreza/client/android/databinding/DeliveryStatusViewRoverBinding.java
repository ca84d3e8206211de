/*
 * Wraps the rover delivery status layout, exposing its support cell, code input, timer text,
 * progress bars and action and status texts as typed fields. inflate builds the view tree and
 * passes it to bind; bind can also be called on an existing tree. bind resolves fourteen required
 * children by id in a fixed order and creates the holder only once all of them are found. If any
 * one is absent, an exception naming the first missing id is thrown instead, so no instance is
 * created with a missing view.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.CellView;
import ru.welreza.mobileapp.widget.InputView;

/**
 * All fields are final and are assigned once by the private constructor. Only bind reaches that
 * constructor, and only with non-null views.
 */
public final class DeliveryStatusViewRoverBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so the layout's top
   * element must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CellView cellCallToSupport;

  @NonNull
  public final AppCompatTextView cellDeliveryCodeTimerButton;

  @NonNull
  public final AppCompatImageView startIcon;

  @NonNull
  public final InputView approveCodeInput;

  @NonNull
  public final LinearLayout primaryActionLayout;

  /**
   * progressBar and progressBarOnButton are separate views with distinct ids. Both must be present
   * for binding to succeed.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarOnButton;

  @NonNull
  public final RecyclerView iconContainer;

  @NonNull
  public final AppCompatTextView primaryActionText;

  @NonNull
  public final AppCompatTextView primaryActionDisclaimer;

  @NonNull
  public final AppCompatTextView secondaryActionText;

  @NonNull
  public final AppCompatTextView statusSubtitle;

  @NonNull
  public final AppCompatTextView statusTitle;

  @NonNull
  public final View divider;

  /**
   * Assigns the references without checks; bind has already ensured none is null.
   */
  private DeliveryStatusViewRoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull CellView cellCallToSupport, @NonNull AppCompatTextView cellDeliveryCodeTimerButton,
      @NonNull AppCompatImageView startIcon, @NonNull InputView approveCodeInput,
      @NonNull LinearLayout primaryActionLayout, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarOnButton, @NonNull RecyclerView iconContainer,
      @NonNull AppCompatTextView primaryActionText,
      @NonNull AppCompatTextView primaryActionDisclaimer,
      @NonNull AppCompatTextView secondaryActionText, @NonNull AppCompatTextView statusSubtitle,
      @NonNull AppCompatTextView statusTitle, @NonNull View divider) {
    this.rootView = rootView;
    this.cellCallToSupport = cellCallToSupport;
    this.cellDeliveryCodeTimerButton = cellDeliveryCodeTimerButton;
    this.startIcon = startIcon;
    this.approveCodeInput = approveCodeInput;
    this.primaryActionLayout = primaryActionLayout;
    this.progressBar = progressBar;
    this.progressBarOnButton = progressBarOnButton;
    this.iconContainer = iconContainer;
    this.primaryActionText = primaryActionText;
    this.primaryActionDisclaimer = primaryActionDisclaimer;
    this.secondaryActionText = secondaryActionText;
    this.statusSubtitle = statusSubtitle;
    this.statusTitle = statusTitle;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A true attachToParent needs a non-null parent, because the parent is then used to add the
   * view.
   */
  @NonNull
  public static DeliveryStatusViewRoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, while still using the parent, when given, to produce matching
    // layout parameters. The next step attaches the view manually if asked.
    View root = inflater.inflate(R.layout.delivery_status_view_rover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view may already have been added, so a missing child throws while the
    // view remains in the parent.
    return bind(root);
  }

  /**
   * Each of the fourteen lookups searches under rootView. The ConstraintLayout cast is applied
   * only after all of them succeed.
   */
  @NonNull
  public static DeliveryStatusViewRoverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Any break leaves this block with id set to the lookup that failed. For example, if
    // progressBarOnButton is absent, the six lookups before it pass, and id equals
    // R.id.progressBarOnButton when the error path runs.
    missingId: {
      id = R.id.cell_call_to_support;
      CellView cellCallToSupport = ViewBindings.findChildViewById(rootView, id);
      if (cellCallToSupport == null) {
        break missingId;
      }

      id = R.id.cell_delivery_code_timer_button;
      AppCompatTextView cellDeliveryCodeTimerButton = ViewBindings.findChildViewById(rootView, id);
      if (cellDeliveryCodeTimerButton == null) {
        break missingId;
      }

      id = R.id.iv_button_primary_action_start_icon;
      AppCompatImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.iv_delivery_approve_code;
      InputView approveCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (approveCodeInput == null) {
        break missingId;
      }

      id = R.id.ll_button_primary_action;
      LinearLayout primaryActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (primaryActionLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarOnButton;
      ProgressBar progressBarOnButton = ViewBindings.findChildViewById(rootView, id);
      if (progressBarOnButton == null) {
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

      id = R.id.tv_status_subtitle;
      AppCompatTextView statusSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (statusSubtitle == null) {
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

      // Reached only when every lookup above has returned a view. A root of the wrong type fails
      // here with ClassCastException.
      return new DeliveryStatusViewRoverBinding((ConstraintLayout) rootView, cellCallToSupport,
          cellDeliveryCodeTimerButton, startIcon, approveCodeInput, primaryActionLayout,
          progressBar, progressBarOnButton, iconContainer, primaryActionText, primaryActionDisclaimer,
          secondaryActionText, statusSubtitle, statusTitle, divider);
    }
    // Converts the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails as a whole, and no partial holder is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
