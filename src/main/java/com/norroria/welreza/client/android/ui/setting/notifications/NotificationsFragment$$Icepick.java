/*
 * Saves and restores the six @State fields of NotificationsFragment in a Bundle through an Icepick
 * Injector.Helper. Each field is stored under its own field name, and the helper is built with
 * this class's name as a prefix. save writes the parent class's state first and then these fields.
 * restore reads these fields first and then the parent's state.
 */
package com.norroria.welreza.client.android.ui.setting.notifications;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

public class NotificationsFragment$$Icepick<T extends NotificationsFragment> extends Injector.Object<T> {
  /**
   * Holds no entries, so all six fields go through the helper's plain put/get methods rather than
   * a custom Bundler.
   */
  private static final java.util.Map<String, Bundler<?>> BUNDLERS = new java.util.HashMap<>();

  private static final Injector.Helper HELPER = new Injector.Helper("com.norroria.welreza.client.android.ui.setting.notifications.NotificationsFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no saved bundle, nothing is restored and the fields keep their declared defaults, e.g.
    // mEmailSubscriptionState stays STATE_UNSUBSCRIBED.
    if (state == null) return;
    target.mState = HELPER.getInt(state, "mState");
    target.mEmailSubscriptionState = HELPER.getInt(state, "mEmailSubscriptionState");
    target.mEmail = HELPER.getString(state, "mEmail");
    target.mEmailSubscriptionEvent = (ru.welreza.android.domain.model.subscription.SubscriptionType) HELPER.getSerializable(state, "mEmailSubscriptionEvent");
    // The value is read back as a boxed Boolean, so a saved null stays null; onViewCreated checks
    // this field for null.
    target.mAutoAddState = HELPER.getBoxedBoolean(state, "mAutoAddState");
    target.mInsertedEmail = HELPER.getString(state, "mInsertedEmail");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    HELPER.putInt(state, "mState", target.mState);
    HELPER.putInt(state, "mEmailSubscriptionState", target.mEmailSubscriptionState);
    HELPER.putString(state, "mEmail", target.mEmail);
    HELPER.putSerializable(state, "mEmailSubscriptionEvent", target.mEmailSubscriptionEvent);
    HELPER.putBoxedBoolean(state, "mAutoAddState", target.mAutoAddState);
    HELPER.putString(state, "mInsertedEmail", target.mInsertedEmail);
  }
}
