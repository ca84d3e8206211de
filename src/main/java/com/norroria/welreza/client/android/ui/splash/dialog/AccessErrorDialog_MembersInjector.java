/*
 * Sets the event bus field of an access error dialog from a provider. injectMembers rejects a null
 * dialog and asks the stored provider once per call. injectMEventBus does the same with a provider
 * passed on each call and has no null check, so a null dialog fails on the field access.
 */
package com.norroria.welreza.client.android.ui.splash.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AccessErrorDialog_MembersInjector implements MembersInjector<AccessErrorDialog> {
  private final Provider<EventBus> mEventBusProvider;

  public AccessErrorDialog_MembersInjector(Provider<EventBus> mEventBusProvider) {
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<AccessErrorDialog> create(Provider<EventBus> mEventBusProvider) {
    return new AccessErrorDialog_MembersInjector(mEventBusProvider);
  }

  @Override
  public void injectMembers(AccessErrorDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mEventBus = mEventBusProvider.get();
  }

  public static void injectMEventBus(
      AccessErrorDialog instance, Provider<EventBus> mEventBusProvider) {
    instance.mEventBus = mEventBusProvider.get();
  }
}
