/*
 * Saves and restores a BaseDialogFragment's mConfigurationChanging flag to and from a Bundle
 * through a shared Icepick helper, so the flag survives state recreation.
 */
package com.norroria.welreza.client.android.base.view.dialog_fragment;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class BaseDialogFragment$$Icepick<T extends BaseDialogFragment>
        extends Injector.Object<T>
{
  /**
   * No custom bundlers are registered, so the map stays empty.
   */
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper helper = new Injector.Helper("com.norroria.welreza.client.android.base.view.dialog_fragment.BaseDialogFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle leaves the current flag unchanged and skips super.restore.
    if (state == null) return;
    target.mConfigurationChanging = helper.getBoolean(state, "mConfigurationChanging");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    helper.putBoolean(state, "mConfigurationChanging", target.mConfigurationChanging);
  }
}
