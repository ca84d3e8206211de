/*
 * Saves and restores DrawerFragment's selected section number and user view model through a
 * Bundle. Each value is stored under a key made from this class's name prefix plus the field name,
 * so it does not clash with other classes' entries.
 */
package com.norroria.welreza.client.android.ui.main;

import android.os.Bundle;

import com.norroria.welreza.client.android.ui.auth.viewmodel.UserInfoViewModel;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class DrawerFragment$$Icepick<T extends com.norroria.welreza.client.android.ui.main.DrawerFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.norroria.welreza.client.android.ui.main.DrawerFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no saved Bundle, both fields keep their current values.
    if (state == null) return;
    target.mSelectedItem = H.getInt(state, "mSelectedItem");
    target.mUserInfoViewModel = H.getParcelable(state, "mUserInfoViewModel");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "mSelectedItem", target.mSelectedItem);
    H.putParcelable(state, "mUserInfoViewModel", target.mUserInfoViewModel);
  }
}
