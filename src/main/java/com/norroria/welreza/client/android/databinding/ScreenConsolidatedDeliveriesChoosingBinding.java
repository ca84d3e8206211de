/*
 * Binds the screen_consolidated_deliveries_choosing layout, rooted in a LinearLayoutCompat, to
 * typed fields for its confirm button, content container, empty view, limit card, list and
 * toolbar. inflate inflates the layout detached, adds the root to the parent when asked, then
 * calls bind. bind looks up each id in turn and throws a NullPointerException naming the first one
 * absent, so a returned binding has every field set.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.ButtonView;
import ru.welreza.mobileapp.widget.EmptyView;
import ru.welreza.mobileapp.widget.ProgressFillingCard;

public final class ScreenConsolidatedDeliveriesChoosingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ButtonView btnConfirmList;

  @NonNull
  public final ConstraintLayout content;

  /**
   * emptyView and content are looked up separately and both are required, so bind fails if either
   * id is dropped from the layout.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ProgressFillingCard pfcDeliveriesLimitCard;

  @NonNull
  public final RecyclerView rvConsolidateDeliveries;

  @NonNull
  public final Toolbar toolbar;

  private ScreenConsolidatedDeliveriesChoosingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ButtonView btnConfirmList, @NonNull ConstraintLayout content,
      @NonNull EmptyView emptyView, @NonNull ProgressFillingCard pfcDeliveriesLimitCard,
      @NonNull RecyclerView rvConsolidateDeliveries, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnConfirmList = btnConfirmList;
    this.content = content;
    this.emptyView = emptyView;
    this.pfcDeliveriesLimitCard = pfcDeliveriesLimitCard;
    this.rvConsolidateDeliveries = rvConsolidateDeliveries;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenConsolidatedDeliveriesChoosingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenConsolidatedDeliveriesChoosingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attaching off lets the root take layout params from it, while the
    // call still returns the root itself for bind.
    View root = inflater.inflate(R.layout.screen_consolidated_deliveries_choosing, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenConsolidatedDeliveriesChoosingBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing id is reported.
    int id;
    // Each failed lookup breaks out with id still holding the id tried. For example, a missing
    // rvConsolidateDeliveries skips the toolbar lookup, and the message names
    // rvConsolidateDeliveries.
    missingId: {
      id = R.id.btnConfirmList;
      ButtonView btnConfirmList = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmList == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.pfcDeliveriesLimitCard;
      ProgressFillingCard pfcDeliveriesLimitCard = ViewBindings.findChildViewById(rootView, id);
      if (pfcDeliveriesLimitCard == null) {
        break missingId;
      }

      id = R.id.rvConsolidateDeliveries;
      RecyclerView rvConsolidateDeliveries = ViewBindings.findChildViewById(rootView, id);
      if (rvConsolidateDeliveries == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a LinearLayoutCompat.
      return new ScreenConsolidatedDeliveriesChoosingBinding((LinearLayoutCompat) rootView,
          btnConfirmList, content, emptyView, pfcDeliveriesLimitCard, rvConsolidateDeliveries,
          toolbar);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
