/*
 * Adds the order button click to the base delivery info binding. The constructor binds the base
 * views first, then routes clicks on delivery_info_order_button to onOrderDeliveryButtonClick.
 */
package com.norroria.welreza.client.android.ui.delivery.info;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;

public class BaseRequestDeliveryInfoFragment_ViewBinding extends BaseDeliveryInfoFragment_ViewBinding {
  /**
   * Separate from the parent's private target, so each class checks its own cleared state.
   */
  private BaseRequestDeliveryInfoFragment target;

  private View orderButtonView;

  public BaseRequestDeliveryInfoFragment_ViewBinding(final BaseRequestDeliveryInfoFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Only the listener is bound; no field receives this view.
    view = Utils.findRequiredView(source, R.id.delivery_info_order_button, "method 'onOrderDeliveryButtonClick'");
    orderButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderDeliveryButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    orderButtonView.setOnClickListener(null);
    orderButtonView = null;

    // The parent's unbind runs last and clears the shared view fields.
    super.unbind();
  }
}
