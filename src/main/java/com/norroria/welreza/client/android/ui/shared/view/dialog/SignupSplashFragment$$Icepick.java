/*
 * Saves and restores the three @State resource ids of SignupSplashFragment through a Bundle, on
 * top of the base dialog's saver, which handles the parent state. The helper is built with a
 * class-qualified prefix string and the shared bundler map, and the fields are read and written
 * under their plain names.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog;

import android.os.Bundle;

import com.norroria.welreza.client.android.base.view.dialog_fragment.BaseDialogFragment$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class SignupSplashFragment$$Icepick<T extends SignupSplashFragment> extends BaseDialogFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.norroria.welreza.client.android.ui.shared.view.dialog.SignupSplashFragment$$Icepick.", BUNDLERS);

  @Override
  public void restore(T target, Bundle state) {
    // A null Bundle means there is no saved state, so the fields keep their current values,
    // including any set by showSplash before the dialog is shown.
    if (state == null) return;
    target.mTitleText = H.getInt(state, "mTitleText");
    target.mAdImage = H.getInt(state, "mAdImage");
    target.mText = H.getInt(state, "mText");
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state) {
    // The superclass state is written first, then this class's three ids.
    super.save(target, state);
    H.putInt(state, "mTitleText", target.mTitleText);
    H.putInt(state, "mAdImage", target.mAdImage);
    H.putInt(state, "mText", target.mText);
  }
}
