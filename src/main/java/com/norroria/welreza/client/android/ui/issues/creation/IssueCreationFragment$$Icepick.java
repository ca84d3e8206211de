/*
 * Saves and restores the fragment's mModel field through a Bundle, under a key prefixed with this
 * class's name, so the model must be Parcelable. save writes the parent's state first. restore
 * assigns mModel and then restores the parent's state.
 */
package com.norroria.welreza.client.android.ui.issues.creation;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class IssueCreationFragment$$Icepick<T extends IssueCreationFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper HELPER
      = new Injector.Helper("com.norroria.welreza.client.android.ui.issues.creation.IssueCreationFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no saved state, restore returns early and leaves the model the fragment created at
    // construction.
    if (state == null) return;
    target.mModel = HELPER.getParcelable(state, "mModel");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    HELPER.putParcelable(state, "mModel", target.mModel);
  }
}
