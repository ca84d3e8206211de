/*
 * Saves and restores the fragment's keyboard-open flag in a Bundle under the key
 * "mKeyboardOpenAnimated", chaining to the parent injector. Save writes the flag after the parent
 * has run, and restore reads it before.
 */
package com.norroria.welreza.client.android.ui.tracking.addition;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class TrackedItemAddFragment$$Icepick<T extends TrackedItemAddFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final Injector.Helper H =
      new Injector.Helper("com.norroria.welreza.client.android.ui.tracking.addition.TrackedItemAddFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means there is no saved state, so the flag keeps its current value.
    if (state == null) return;
    target.mKeyboardOpenAnimated = H.getBoolean(state, "mKeyboardOpenAnimated");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "mKeyboardOpenAnimated", target.mKeyboardOpenAnimated);
  }

}
