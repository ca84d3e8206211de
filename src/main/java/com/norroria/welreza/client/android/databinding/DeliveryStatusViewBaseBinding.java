/*
 * Binds the delivery_status_view_base layout: a ConstraintLayout root holding status texts, an
 * icon list, primary and secondary action views and a divider. inflate builds the layout and hands
 * its root to bind. bind looks up the nine children by ID in a fixed order and builds the binding
 * only when all are present. The field names differ from the XML IDs, so a missing view is
 * reported by its resource ID, such as tv_status_title, not by the field name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class DeliveryStatusViewBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the ID iv_button_primary_action_start_icon; each field here maps to a prefixed
   * snake-case ID in bind rather than to a same-named one.
   */
  @NonNull
  public final AppCompatImageView primaryActionStartIcon;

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
  public final AppCompatTextView statusSubtitle;

  @NonNull
  public final AppCompatTextView statusTitle;

  @NonNull
  public final View divider;

  /**
   * Private; bind calls it only after all nine lookups return non-null views.
   */
  private DeliveryStatusViewBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView primaryActionStartIcon,
      @NonNull LinearLayout primaryActionLayout, @NonNull RecyclerView iconContainer,
      @NonNull AppCompatTextView primaryActionText,
      @NonNull AppCompatTextView primaryActionDisclaimer,
      @NonNull AppCompatTextView secondaryActionText, @NonNull AppCompatTextView statusSubtitle,
      @NonNull AppCompatTextView statusTitle, @NonNull View divider) {
    this.rootView = rootView;
    this.primaryActionStartIcon = primaryActionStartIcon;
    this.primaryActionLayout = primaryActionLayout;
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
   * parent may be null only when attachToParent is false, since attaching calls parent.addView on
   * it.
   */
  @NonNull
  public static DeliveryStatusViewBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's own root comes back for bind, while a given
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.delivery_status_view_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryStatusViewBaseBinding bind(@NonNull View rootView) {
    // Outside the labeled block so the last attempted ID remains available after a break.
    int id;
    missingId: {
      id = R.id.iv_button_primary_action_start_icon;
      // A view with this ID but of another class fails the implied cast with ClassCastException
      // instead of the missing-view error.
      AppCompatImageView primaryActionStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (primaryActionStartIcon == null) {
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

      // Typed as plain View, so any view class with this ID passes the lookup.
      id = R.id.v_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast, and only after every child has been
      // found.
      return new DeliveryStatusViewBaseBinding((ConstraintLayout) rootView, primaryActionStartIcon,
          primaryActionLayout, iconContainer, primaryActionText, primaryActionDisclaimer,
          secondaryActionText, statusSubtitle, statusTitle, divider);
    }
    // Example: if tv_button_secondary_action is absent, the three lookups after it are skipped and
    // the message names that resource, not secondaryActionText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
