/*
 * Binds the postman form's phone input after the base class binds the shared ordering views.
 * unbind clears that field once the base unbind has run.
 */
package com.norroria.welreza.client.android.ui.delivery.ordering;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.ClearProgressInputView;

public final class DeliveryOrderingByPostmanFragment_ViewBinding extends DeliveryOrderingFragment_ViewBinding<DeliveryOrderingByPostmanFragment> {
  @UiThread
  public DeliveryOrderingByPostmanFragment_ViewBinding(DeliveryOrderingByPostmanFragment target, View source) {
    super(target, source);

    target.mPhoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.request_delivery_phone_number_edit_text, "field 'mPhoneNumberEditText'", ClearProgressInputView.class);
  }

  @Override
  public void unbind() {
    // The target is held in a local before super.unbind(), so the field can still be cleared
    // afterwards.
    DeliveryOrderingByPostmanFragment target = this.target;

    super.unbind();

    target.mPhoneNumberEditText = null;
  }
}
