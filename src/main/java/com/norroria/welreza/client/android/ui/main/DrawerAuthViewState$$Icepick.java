/*
 * Copies DrawerAuthViewState's user view model into a Bundle and back. The key is the helper's
 * class-name prefix plus the field name.
 */
package com.norroria.welreza.client.android.ui.main;

import android.os.Bundle;

import com.norroria.welreza.client.android.ui.auth.viewmodel.UserInfoViewModel;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class DrawerAuthViewState$$Icepick<T extends com.norroria.welreza.client.android.ui.main.DrawerAuthViewState> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.norroria.welreza.client.android.ui.main.DrawerAuthViewState$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle leaves the target untouched.
    if (state == null) return;
    target.mUserInfoViewModel = H.getParcelable(state, "mUserInfoViewModel");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // Saving writes the parent's entries first, while restore reads them last.
    super.save(target, state);
    H.putParcelable(state, "mUserInfoViewModel", target.mUserInfoViewModel);
  }
}
