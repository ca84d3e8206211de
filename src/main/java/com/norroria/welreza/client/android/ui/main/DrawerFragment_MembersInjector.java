/*
 * Sets DrawerFragment's event bus field from a provider. This is done either by injectMembers,
 * which rejects a null fragment, or by the static injectMEventBus, which assigns the same field
 * without that check.
 */
package com.norroria.welreza.client.android.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DrawerFragment_MembersInjector implements MembersInjector<DrawerFragment> {
  private final Provider<EventBus> mEventBusProvider;

  public DrawerFragment_MembersInjector(Provider<EventBus> mEventBusProvider) {
    // This check runs only when Java assertions are enabled.
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<DrawerFragment> create(Provider<EventBus> mEventBusProvider) {
    return new DrawerFragment_MembersInjector(mEventBusProvider);
  }

  @Override
  public void injectMembers(DrawerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether fragments share one bus depends on how the
    // provider is bound.
    instance.mEventBus = mEventBusProvider.get();
  }

  public static void injectMEventBus(DrawerFragment instance, Provider<EventBus> mEventBusProvider) {
    instance.mEventBus = mEventBusProvider.get();
  }
}
