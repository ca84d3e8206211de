/*
 * Binds the phone input view onto DeliveryOrderingToPochtomatFragment after the base binding has
 * bound the shared form views, and clears that field again on unbind.
 */
package com.norroria.welreza.client.android.ui.delivery.ordering;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.ClearProgressInputView;

public final class DeliveryOrderingToPochtomatFragment_ViewBinding
    extends DeliveryOrderingFragment_ViewBinding<DeliveryOrderingToPochtomatFragment> {
  @UiThread
  public DeliveryOrderingToPochtomatFragment_ViewBinding(
      DeliveryOrderingToPochtomatFragment target, View source) {
    super(target, source);

    // findRequiredViewAsType throws, naming this field, if the layout lacks the id or the view
    // there is not a ClearProgressInputView.
    target.mPhoneNumberEditText =
        Utils.findRequiredViewAsType(
            source,
            R.id.request_delivery_phone_number_edit_text,
            "field 'mPhoneNumberEditText'",
            ClearProgressInputView.class);
  }

  @Override
  public void unbind() {
    // target is kept in a local before super.unbind() so that this subclass field can still be
    // cleared after the base class has unbound.
    DeliveryOrderingToPochtomatFragment target = this.target;
    super.unbind();

    target.mPhoneNumberEditText = null;
  }
}
