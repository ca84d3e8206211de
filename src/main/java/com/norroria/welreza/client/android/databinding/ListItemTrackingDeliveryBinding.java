/*
 * Wraps an inflated delivery list item whose root is a LinearLayout, giving callers typed access
 * to its order-delivery button and postman tip text. bind is the only way to build one. It looks
 * up both children by ID and hands them to the private constructor, which just stores them.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class ListItemTrackingDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton orderDeliveryButton;

  @NonNull
  public final AppCompatTextView postmanTipView;

  private ListItemTrackingDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton orderDeliveryButton, @NonNull AppCompatTextView postmanTipView) {
    this.rootView = rootView;
    this.orderDeliveryButton = orderDeliveryButton;
    this.postmanTipView = postmanTipView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTrackingDeliveryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error path below. id always
    // holds the ID tried last, so the message names the first absent view.
    missingId: {
      id = R.id.btnOrderDelivery;
      AppCompatButton orderDeliveryButton = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryButton == null) {
        break missingId;
      }

      id = R.id.postmanTipOldScreen;
      AppCompatTextView postmanTipView = ViewBindings.findChildViewById(rootView, id);
      if (postmanTipView == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new ListItemTrackingDeliveryBinding((LinearLayout) rootView, orderDeliveryButton,
          postmanTipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
