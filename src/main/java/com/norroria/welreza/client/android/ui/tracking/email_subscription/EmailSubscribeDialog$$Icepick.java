/*
 * Saves and restores the dialog's @State fields to a Bundle through Icepick, using a helper built
 * with this class's name as its key prefix. Ints and strings go through the helper's typed getters
 * and putters, while the string set goes through StringSetBundler.
 */
package com.norroria.welreza.client.android.ui.tracking.email_subscription;

import android.os.Bundle;

import com.norroria.welreza.client.android.ui.shared.StringSetBundler;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class EmailSubscribeDialog$$Icepick<T extends EmailSubscribeDialog> extends Injector.Object<T> {
  /**
   * Maps each field that needs custom serialization to its bundler; only mPendingActions has one.
   */
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H;

  static {
    BUNDLERS.put("mPendingActions", new StringSetBundler());
    H = new Injector.Helper("com.norroria.welreza.client.android.ui.tracking.email_subscription.EmailSubscribeDialog$$Icepick.", BUNDLERS);
  }

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means nothing was saved, so the fields keep their initial values and the
    // superclass restore is skipped as well.
    if (state == null) {
      return;
    }
    target.mCurrentState = H.getInt(state, "mCurrentState");
    target.mPendingActions = (Set<String>) H.getWithBundler(state, "mPendingActions");
    target.mBehavior = H.getInt(state, "mBehavior");
    target.mEmailArg = H.getString(state, "mEmailArg");
    target.mInsertedEmail = H.getString(state, "mInsertedEmail");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // save writes the superclass state first and restore reads it last. Each key must match
    // between the two methods or that value is lost.
    super.save(target, state);
    H.putInt(state, "mCurrentState", target.mCurrentState);
    H.putWithBundler(state, "mPendingActions", target.mPendingActions);
    H.putInt(state, "mBehavior", target.mBehavior);
    H.putString(state, "mEmailArg", target.mEmailArg);
    H.putString(state, "mInsertedEmail", target.mInsertedEmail);
  }
}
