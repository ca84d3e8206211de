/*
 * Binds the sign-in activity's toolbar from the source view into its mToolbar field on
 * construction, and drops that reference on unbind, which is allowed once.
 */
package com.norroria.welreza.client.android.ui.auth.signin;

import android.view.View;

import butterknife.Unbinder;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar;

import binding.ViewFinder;

public final class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    this.target = target;

    target.mToolbar = ViewFinder.findRequiredViewAsType(source, R.ViewIds.toolbar, "field 'mToolbar'", TypefaceToolbar.class);
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field stops the activity from holding the toolbar after the binding is released.
    target.mToolbar = null;
  }
}
