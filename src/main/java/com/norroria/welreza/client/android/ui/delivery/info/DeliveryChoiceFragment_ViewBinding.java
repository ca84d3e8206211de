/*
 * Finds the view pager, tab layout and description text view of DeliveryChoiceFragment by id,
 * checks each view's class and stores it in its field. unbind sets the fields to null again and
 * throws if run a second time.
 */
package com.norroria.welreza.client.android.ui.delivery.info;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.WrapContentViewPager;

public class DeliveryChoiceFragment_ViewBinding implements Unbinder {
  private DeliveryChoiceFragment target;

  public DeliveryChoiceFragment_ViewBinding(DeliveryChoiceFragment target, View source) {
    this.target = target;

    // The view must be a WrapContentViewPager, because onViewCreated calls its wrap-content height
    // setting.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.delivery_choice_view_pager, "field 'mViewPager'", WrapContentViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.delivery_choice_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mDeliveryInfoDescView = Utils.findRequiredViewAsType(source, R.id.delivery_info_multi_description, "field 'mDeliveryInfoDescView'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliveryChoiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the check above instead of running twice.
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mDeliveryInfoDescView = null;
  }
}
