/*
 * Wraps the list_item_picking_status_view layout so callers can reach its fourteen child views
 * through typed final fields instead of repeated lookups. inflate creates the layout under a
 * parent and passes the root to bind. bind looks up each child by ID in a fixed order. It either
 * builds the binding or throws an exception that names the first ID it could not find.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.IconProgressBar;

import ru.welreza.mobileapp.widget.ButtonView;
import ru.welreza.mobileapp.widget.CellView;
import ru.welreza.mobileapp.widget.ExtendedButtonView;

public final class ListItemPickingStatusViewBinding implements ViewBinding {
  /**
   * Root of the bound view tree, exposed only through getRoot. It is typed as ConstraintLayout
   * because bind casts the given root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonView cancelButton;

  /**
   * Looked up with R.id.dial, not with an ID named after the field, so renaming that view in the
   * layout means changing that lookup in bind.
   */
  @NonNull
  public final ButtonView dialButton;

  @NonNull
  public final AppCompatTextView disclaimerInfo;

  @NonNull
  public final TextView paymentAgreement;

  @NonNull
  public final AppCompatTextView paymentAmount;

  @NonNull
  public final ExtendedButtonView paymentButton;

  @NonNull
  public final LinearLayout paymentInfo;

  @NonNull
  public final CellView paymentMethodSelect;

  @NonNull
  public final AppCompatTextView paymentMethodTitle;

  @NonNull
  public final CellView paymentTitle;

  @NonNull
  public final IconProgressBar progress;

  @NonNull
  public final AppCompatTextView statusSubtitle;

  @NonNull
  public final AppCompatTextView statusSubtitle2;

  @NonNull
  public final AppCompatTextView statusTitle;

  /**
   * Private, so instances come only from bind, which has already checked every view for null
   * before the references are stored here.
   */
  private ListItemPickingStatusViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonView cancelButton, @NonNull ButtonView dialButton,
      @NonNull AppCompatTextView disclaimerInfo, @NonNull TextView paymentAgreement,
      @NonNull AppCompatTextView paymentAmount, @NonNull ExtendedButtonView paymentButton,
      @NonNull LinearLayout paymentInfo, @NonNull CellView paymentMethodSelect,
      @NonNull AppCompatTextView paymentMethodTitle, @NonNull CellView paymentTitle,
      @NonNull IconProgressBar progress, @NonNull AppCompatTextView statusSubtitle,
      @NonNull AppCompatTextView statusSubtitle2, @NonNull AppCompatTextView statusTitle) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.dialButton = dialButton;
    this.disclaimerInfo = disclaimerInfo;
    this.paymentAgreement = paymentAgreement;
    this.paymentAmount = paymentAmount;
    this.paymentButton = paymentButton;
    this.paymentInfo = paymentInfo;
    this.paymentMethodSelect = paymentMethodSelect;
    this.paymentMethodTitle = paymentMethodTitle;
    this.paymentTitle = paymentTitle;
    this.progress = progress;
    this.statusSubtitle = statusSubtitle;
    this.statusSubtitle2 = statusSubtitle2;
    this.statusTitle = statusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it. When attachToParent is false, the root comes back detached
   * and the caller must add it to a parent itself.
   */
  @NonNull
  public static ListItemPickingStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the parent supply layout parameters for the root, and it makes
    // inflate return the layout root rather than the parent. The add happens in the next step.
    View root = inflater.inflate(R.layout.list_item_picking_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated root. Each view must sit below the root, because
   * ViewBindings.findChildViewById searches the root's children and not the root itself.
   */
  @NonNull
  public static ListItemPickingStatusViewBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // This labeled block is the single failure exit. Any null lookup breaks out to the exception
    // below, and only a complete set of views reaches the return.
    missingId: {
      id = R.id.cancelButton;
      // The lookup is generic. A view that has this ID but a different class fails with
      // ClassCastException on assignment, instead of giving null.
      ButtonView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dial;
      ButtonView dialButton = ViewBindings.findChildViewById(rootView, id);
      if (dialButton == null) {
        break missingId;
      }

      id = R.id.disclaimerInfo;
      AppCompatTextView disclaimerInfo = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerInfo == null) {
        break missingId;
      }

      id = R.id.paymentAgreement;
      TextView paymentAgreement = ViewBindings.findChildViewById(rootView, id);
      if (paymentAgreement == null) {
        break missingId;
      }

      id = R.id.paymentAmount;
      AppCompatTextView paymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmount == null) {
        break missingId;
      }

      id = R.id.paymentButton;
      ExtendedButtonView paymentButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentButton == null) {
        break missingId;
      }

      id = R.id.paymentInfo;
      LinearLayout paymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfo == null) {
        break missingId;
      }

      id = R.id.paymentMethodSelect;
      CellView paymentMethodSelect = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodSelect == null) {
        break missingId;
      }

      id = R.id.paymentMethodTitle;
      AppCompatTextView paymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.paymentTitle;
      CellView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      IconProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.statusSubtitle;
      AppCompatTextView statusSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (statusSubtitle == null) {
        break missingId;
      }

      id = R.id.statusSubtitle2;
      AppCompatTextView statusSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (statusSubtitle2 == null) {
        break missingId;
      }

      id = R.id.statusTitle;
      AppCompatTextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new ListItemPickingStatusViewBinding((ConstraintLayout) rootView, cancelButton,
          dialButton, disclaimerInfo, paymentAgreement, paymentAmount, paymentButton, paymentInfo,
          paymentMethodSelect, paymentMethodTitle, paymentTitle, progress, statusSubtitle,
          statusSubtitle2, statusTitle);
    }
    // Example: if the dial view is absent, id still equals R.id.dial, so the message carries the
    // full resource name of that ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that catch failures from bind should expect NullPointerException, not a more
    // specific exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
