/*
 * Binds the courier form's three input views on top of the base ordering bindings. The constructor
 * looks each one up by id after the base class has bound its own views, and unbind clears all
 * three.
 */
package com.norroria.welreza.client.android.ui.delivery.ordering;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.ClearProgressInputView;

public final class DeliveryOrderingByCourierFragment_ViewBinding extends DeliveryOrderingFragment_ViewBinding<DeliveryOrderingByCourierFragment> {
  @UiThread
  public DeliveryOrderingByCourierFragment_ViewBinding(DeliveryOrderingByCourierFragment target, View source) {
    super(target, source);

    // findRequiredViewAsType throws if the id is absent from the source view or the view is not a
    // ClearProgressInputView. The quoted field name appears in its error message.
    target.mAddressEditText = Utils.findRequiredViewAsType(source, R.id.request_delivery_address_edit_text, "field 'mAddressEditText'", ClearProgressInputView.class);
    target.mPhoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.request_delivery_phone_number_edit_text, "field 'mPhoneNumberEditText'", ClearProgressInputView.class);
    target.mCommentEditText = Utils.findRequiredViewAsType(source, R.id.request_delivery_comment_edit_text, "field 'mCommentEditText'", ClearProgressInputView.class);
  }

  @Override
  public void unbind() {
    DeliveryOrderingByCourierFragment target = this.target;

    super.unbind();

    target.mAddressEditText = null;
    target.mPhoneNumberEditText = null;
    target.mCommentEditText = null;
  }
}
