/*
 * Wires the eight delivery info views of BaseDeliveryInfoFragment. The constructor finds each view
 * by id in the fragment's view and stores it in the matching field, and the typed lookups also
 * check the view's class. BaseRequestDeliveryInfoFragment_ViewBinding extends this class and calls
 * its constructor and unbind in turn. unbind sets every field to null and can run only once per
 * binding.
 */
package com.norroria.welreza.client.android.ui.delivery.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.LinkifiedTextView;

public class BaseDeliveryInfoFragment_ViewBinding implements Unbinder {
  /**
   * Private, so a subclass binding keeps its own target reference for its own checks.
   */
  private BaseDeliveryInfoFragment target;

  public BaseDeliveryInfoFragment_ViewBinding(BaseDeliveryInfoFragment target, View source) {
    this.target = target;

    // An absent id or a wrong view class makes the lookup fail with a message that names the
    // field.
    target.mBackgroundImageView = Utils.findRequiredViewAsType(source, R.id.delivery_info_bg_image_view, "field 'mBackgroundImageView'", ImageView.class);
    // Untyped lookups are used for fields declared as plain View.
    target.mChoiceTabPaddingView = Utils.findRequiredView(source, R.id.delivery_choice_tab_padding, "field 'mChoiceTabPaddingView'");
    target.mContentContainer = Utils.findRequiredView(source, R.id.delivery_info_content_container, "field 'mContentContainer'");
    target.mDeliveryDescription = Utils.findRequiredViewAsType(source, R.id.delivery_info_description, "field 'mDeliveryDescription'", TextView.class);
    target.mDeliveryZoneView = Utils.findRequiredViewAsType(source, R.id.delivery_info_zone_text_view, "field 'mDeliveryZoneView'", TextView.class);
    target.mDeliveryDurationView = Utils.findRequiredViewAsType(source, R.id.delivery_info_duration_text_view, "field 'mDeliveryDurationView'", TextView.class);
    target.mDeliveryCostView = Utils.findRequiredViewAsType(source, R.id.delivery_info_cost_text_view, "field 'mDeliveryCostView'", TextView.class);
    target.mUserAgreementView = Utils.findRequiredViewAsType(source, R.id.delivery_info_user_agreement_text_view, "field 'mUserAgreementView'", LinkifiedTextView.class);
  }

  @Override
  public void unbind() {
    BaseDeliveryInfoFragment target = this.target;
    // Cleared before the fields are reset, so a repeated call fails here instead of resetting the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackgroundImageView = null;
    target.mChoiceTabPaddingView = null;
    target.mContentContainer = null;
    target.mDeliveryDescription = null;
    target.mDeliveryZoneView = null;
    target.mDeliveryDurationView = null;
    target.mDeliveryCostView = null;
    target.mUserAgreementView = null;
  }
}
