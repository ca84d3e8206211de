/*
 * Assigns the TypefaceToolbar found at R.id.toolbar to a SignUpAgreementActivity and clears it on
 * unbind. The lookup is required and typed, so a missing view or a view of another class makes the
 * constructor throw. target is nulled first, so a second unbind throws IllegalStateException.
 */
package com.norroria.welreza.client.android.ui.auth.signup.agreement;

import android.view.View;

import butterknife.Unbinder;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar;

import viewbinding.Utils;

public final class SignUpAgreementActivity_ViewBinding implements Unbinder {
  private SignUpAgreementActivity target;

  public SignUpAgreementActivity_ViewBinding(SignUpAgreementActivity target,
      View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", TypefaceToolbar.class);
  }

  @Override
  public void unbind() {
    final SignUpAgreementActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.mToolbar = null;
  }
}
