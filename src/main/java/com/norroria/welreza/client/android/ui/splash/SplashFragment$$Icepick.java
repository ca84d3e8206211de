/*
 * Copies the fragment's state fields into a Bundle in save and back out in restore, using the
 * helper built from the class-name string and the shared bundler map. restore returns at once on a
 * null bundle, so the fields keep their defaults, and it calls super last, while save calls super
 * first.
 */
package com.norroria.welreza.client.android.ui.splash;

import android.os.Bundle;

import com.norroria.welreza.client.android.ui.splash.model.SplashViewModel;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class SplashFragment$$Icepick<T extends SplashFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.norroria.welreza.client.android.ui.splash.SplashFragment$$Icepick.", BUNDLERS);
  @Override public void restore(T target, Bundle state) {
    if (state == null) return;
    target.mInitialized = H.getBoolean(state, "mInitialized");
    target.mProgressShown = H.getBoolean(state, "mProgressShown");
    target.mDuration = H.getLong(state, "mDuration");
    // The boxed form lets a null schedule time survive recreation, and SplashPresenter reads null
    // as the hide timer not having been started yet.
    target.mScheduleTime = H.getBoxedLong(state, "mScheduleTime");
    target.mViewModel = (SplashViewModel) H.getParcelable(state, "mViewModel");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "mInitialized", target.mInitialized);
    H.putBoolean(state, "mProgressShown", target.mProgressShown);
    H.putLong(state, "mDuration", target.mDuration);
    H.putBoxedLong(state, "mScheduleTime", target.mScheduleTime);
    H.putParcelable(state, "mViewModel", target.mViewModel);
  }
}
