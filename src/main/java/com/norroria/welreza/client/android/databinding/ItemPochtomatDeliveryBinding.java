/*
 * Binds the views of the item_pochtomat_delivery layout to typed fields. inflate builds the view
 * tree from that layout and passes its root to bind. bind looks up each required child by id and
 * stops at the first missing one; otherwise it returns a holder whose fields point at those views.
 * The root LinearLayout is exposed both through getRoot and as container, so the two are the same
 * object. Lookups run in the order banner, cost, divider, so an error names the first missing id
 * in that order.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.ti.MakingParcelView;

import ru.welreza.mobileapp.widget.BannerView;

public final class ItemPochtomatDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerView deliveryBanner;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MakingParcelView paymentDeliveryCost;

  @NonNull
  public final View paymentDeliveryCostDivider;

  private ItemPochtomatDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull BannerView deliveryBanner, @NonNull LinearLayout container,
      @NonNull MakingParcelView paymentDeliveryCost, @NonNull View paymentDeliveryCostDivider) {
    this.rootView = rootView;
    this.deliveryBanner = deliveryBanner;
    this.container = container;
    this.paymentDeliveryCost = paymentDeliveryCost;
    this.paymentDeliveryCostDivider = paymentDeliveryCostDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPochtomatDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent supply layout params to the root
    // without adding it, and the next lines add it only when asked. Without this, the caller could
    // not choose whether the root is attached.
    View root = inflater.inflate(R.layout.item_pochtomat_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a root that already contains deliveryBanner, paymentDeliveryCost and
   * paymentDeliveryCostDivider somewhere below it. The root itself must be a LinearLayout.
   */
  @NonNull
  public static ItemPochtomatDeliveryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.deliveryBanner;
      BannerView deliveryBanner = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBanner == null) {
        break missingId;
      }

      // No lookup happens here: container is the root view itself, cast to LinearLayout. A root of
      // any other type fails with ClassCastException, not with the missing-id error.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.paymentDeliveryCost;
      MakingParcelView paymentDeliveryCost = ViewBindings.findChildViewById(rootView, id);
      if (paymentDeliveryCost == null) {
        break missingId;
      }

      id = R.id.paymentDeliveryCostDivider;
      View paymentDeliveryCostDivider = ViewBindings.findChildViewById(rootView, id);
      if (paymentDeliveryCostDivider == null) {
        break missingId;
      }

      return new ItemPochtomatDeliveryBinding((LinearLayout) rootView, deliveryBanner, container,
          paymentDeliveryCost, paymentDeliveryCostDivider);
    }
    // This point is reached only through break, and id still holds the lookup that failed.
    // getResourceName turns that id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
