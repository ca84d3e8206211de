/*
 * Saves and restores a SplashFragment's mDescriptor through a Bundle, chaining to the base
 * dialog's state handling. save writes the base state first and then the descriptor; restore reads
 * the descriptor first and then the base state. A null bundle makes restore return at once,
 * leaving the descriptor as it was.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog;

import android.os.Bundle;

import com.norroria.welreza.client.android.base.view.dialog_fragment.BaseDialogFragment$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class SplashFragment$$Icepick<T extends SplashFragment> extends BaseDialogFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  /**
   * The helper is built with this class-name prefix and the empty bundler map, and it handles the
   * put and get calls below.
   */
  private static final Injector.Helper H = new Injector.Helper("com.norroria.welreza.client.android.ui.shared.view.dialog.SplashFragment$$Icepick.", BUNDLERS);
  @Override public void restore(T target, Bundle state) {
    // On first creation there is no saved bundle, so a descriptor set before showing stays in
    // place.
    if (state == null) return;
    target.mDescriptor = (com.norroria.welreza.client.android.ui.shared.view.dialog.SplashFragment.SplashDescriptor) H.getParcelable(state, "mDescriptor");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state, "mDescriptor", target.mDescriptor);
  }
}
