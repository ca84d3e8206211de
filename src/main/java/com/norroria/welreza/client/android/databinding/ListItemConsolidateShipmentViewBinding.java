/*
 * Binds the four children of list_item_consolidate_shipment_view, a MaterialCheckBox and three
 * text views, under a ConstraintLayout root. inflate builds the layout and hands the root to bind.
 * bind finds each child by id in a fixed order, checkbox first and then subtitle, title and
 * weight. It reports the first child that is absent by its resource name.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.norroria.welreza.client.android.R;

public final class ListItemConsolidateShipmentViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is looked up under the id cbShipmentChecked. The field name drops the cb prefix, so
   * search the layout by the prefixed id.
   */
  @NonNull
  public final MaterialCheckBox shipmentChecked;

  @NonNull
  public final AppCompatTextView shipmentSubtitle;

  @NonNull
  public final AppCompatTextView shipmentTitle;

  @NonNull
  public final AppCompatTextView shipmentWeight;

  private ListItemConsolidateShipmentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox shipmentChecked, @NonNull AppCompatTextView shipmentSubtitle,
      @NonNull AppCompatTextView shipmentTitle, @NonNull AppCompatTextView shipmentWeight) {
    this.rootView = rootView;
    this.shipmentChecked = shipmentChecked;
    this.shipmentSubtitle = shipmentSubtitle;
    this.shipmentTitle = shipmentTitle;
    this.shipmentWeight = shipmentWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemConsolidateShipmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root receives layout params from parent but is added only if attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_consolidate_shipment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemConsolidateShipmentViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup stores its id before searching, which is how the failure branch knows which
      // view was missing. The tv-prefixed ids below likewise map to fields without the prefix.
      id = R.id.cbShipmentChecked;
      MaterialCheckBox shipmentChecked = ViewBindings.findChildViewById(rootView, id);
      if (shipmentChecked == null) {
        break missingId;
      }

      id = R.id.tvShipmentSubtitle;
      AppCompatTextView shipmentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (shipmentSubtitle == null) {
        break missingId;
      }

      id = R.id.tvShipmentTitle;
      AppCompatTextView shipmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (shipmentTitle == null) {
        break missingId;
      }

      id = R.id.tvShipmentWeight;
      AppCompatTextView shipmentWeight = ViewBindings.findChildViewById(rootView, id);
      if (shipmentWeight == null) {
        break missingId;
      }

      return new ListItemConsolidateShipmentViewBinding((ConstraintLayout) rootView, shipmentChecked,
          shipmentSubtitle, shipmentTitle, shipmentWeight);
    }
    // For example, with the checkbox, subtitle and title present but weight absent, id is
    // R.id.tvShipmentWeight and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
