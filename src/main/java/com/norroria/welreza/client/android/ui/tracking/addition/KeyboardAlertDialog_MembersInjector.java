/*
 * Fills KeyboardAlertDialog's mEventBus from a Provider, either through the MembersInjector
 * interface or through a static helper that takes the provider directly. The provider is asked for
 * a value on every injection, so whether dialogs share one bus depends on that provider.
 */
package com.norroria.welreza.client.android.ui.tracking.addition;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class KeyboardAlertDialog_MembersInjector implements MembersInjector<KeyboardAlertDialog> {
  private final Provider<EventBus> mEventBusProvider;

  public KeyboardAlertDialog_MembersInjector(Provider<EventBus> mEventBusProvider) {  
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<KeyboardAlertDialog> create(Provider<EventBus> mEventBusProvider) {  
      return new KeyboardAlertDialog_MembersInjector(mEventBusProvider);
  }

  @Override
  public void injectMembers(KeyboardAlertDialog instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mEventBus = mEventBusProvider.get();
  }

  /**
   * Unlike injectMembers this has no null check, so a null instance ends in a NullPointerException
   * from the field write.
   */
  public static void injectMEventBus(KeyboardAlertDialog instance, Provider<EventBus> mEventBusProvider) {  
    instance.mEventBus = mEventBusProvider.get();
  }
}
