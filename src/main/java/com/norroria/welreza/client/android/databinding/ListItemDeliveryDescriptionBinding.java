/*
 * Binds the list_item_delivery_description layout: a ConstraintLayout root holding four text views
 * for a period, a status title, a status description and an extra status description. bind looks
 * each one up by id under the root and builds the binding only when all four are present;
 * otherwise it throws with the name of the first missing id. inflate creates the view from the
 * layout and sends it through the same bind.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class ListItemDeliveryDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView deliveryPeriod;

  @NonNull
  public final AppCompatTextView extraStatusDescription;

  @NonNull
  public final AppCompatTextView statusDescription;

  @NonNull
  public final AppCompatTextView statusTitle;

  private ListItemDeliveryDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView deliveryPeriod,
      @NonNull AppCompatTextView extraStatusDescription,
      @NonNull AppCompatTextView statusDescription, @NonNull AppCompatTextView statusTitle) {
    this.rootView = rootView;
    this.deliveryPeriod = deliveryPeriod;
    this.extraStatusDescription = extraStatusDescription;
    this.statusDescription = statusDescription;
    this.statusTitle = statusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDeliveryDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here returns the layout root itself for bind; attaching is done afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_delivery_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDeliveryDescriptionBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out of the block with its id.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the absent view. For
    // example, if tvExtraStatusDescription is missing, the message names that id and
    // tvStatusDescription is never searched.
    missingId: {
      id = R.id.tvDeliveryPeriod;
      AppCompatTextView deliveryPeriod = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPeriod == null) {
        break missingId;
      }

      id = R.id.tvExtraStatusDescription;
      AppCompatTextView extraStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (extraStatusDescription == null) {
        break missingId;
      }

      id = R.id.tvStatusDescription;
      AppCompatTextView statusDescription = ViewBindings.findChildViewById(rootView, id);
      if (statusDescription == null) {
        break missingId;
      }

      id = R.id.tvStatusTitle;
      AppCompatTextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ListItemDeliveryDescriptionBinding((ConstraintLayout) rootView, deliveryPeriod,
          extraStatusDescription, statusDescription, statusTitle);
    }
    // getResourceName gives the readable package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
