/*
 * Binds a courier delivery form's address field, the TextInputLayout that wraps it and the comment
 * field to a CourierDeliveryOrderingFragment, and nulls them on unbind. Each lookup is required
 * and typed, so a view missing from source or of another class makes the constructor throw. target
 * is cleared first, so a repeated unbind throws IllegalStateException.
 */
package com.norroria.welreza.client.android.ui.delivery.ordering.courier;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norroria.welreza.client.android.R;

import viewbinding.Utils;

public final class CourierDeliveryOrderingFragment_ViewBinding implements Unbinder {
  private CourierDeliveryOrderingFragment target;

  public CourierDeliveryOrderingFragment_ViewBinding(CourierDeliveryOrderingFragment target,
      View source) {
    this.target = target;

    target.mAddressCpiView = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddressCpiView'", TextInputEditText.class);
    target.addressTextInput = Utils.findRequiredViewAsType(source, R.id.addressInputLayout, "field 'addressTextInput'", TextInputLayout.class);
    target.mCommentInputView = Utils.findRequiredViewAsType(source, R.id.comment, "field 'mCommentInputView'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    final CourierDeliveryOrderingFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Nulled before the fields, so a later call reaches the check above instead of clearing again.
    this.target = null;

    target.mAddressCpiView = null;
    target.addressTextInput = null;
    target.mCommentInputView = null;
  }
}
