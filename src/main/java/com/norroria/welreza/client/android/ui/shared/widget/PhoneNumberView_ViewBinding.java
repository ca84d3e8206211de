/*
 * Looks up the phone icon, the number text and the additional text under the widget's view and
 * assigns them to its fields. unbind nulls all three and throws on a second call.
 */
package com.norroria.welreza.client.android.ui.shared.widget;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.norroria.welreza.client.android.R;

import butterknife.internal.Utils;

public class PhoneNumberView_ViewBinding implements Unbinder {
  private PhoneNumberView target;

  public PhoneNumberView_ViewBinding(PhoneNumberView target, View source) {
    this.target = target;

    // All three ids are required; a missing id or wrong type throws here, and the fields after it
    // stay unset.
    target.phoneIconView = Utils.findRequiredViewAsType(source, R.id.phone_icon, "field 'phoneIconView'", AppCompatImageView.class);
    target.phoneNumberText = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumberText'", TextView.class);
    target.additionalText = Utils.findRequiredViewAsType(source, R.id.phone_number_additional_text, "field 'additionalText'", TextView.class);
  }

  @Override
  public void unbind() {
    PhoneNumberView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneIconView = null;
    target.phoneNumberText = null;
    target.additionalText = null;
  }
}
