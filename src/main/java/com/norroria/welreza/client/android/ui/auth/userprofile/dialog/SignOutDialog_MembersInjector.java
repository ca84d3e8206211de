/*
 * Sets a dialog's UI event bus field from a provider. injectMembers rejects a null dialog with a
 * NullPointerException and calls the provider on every injection. The static injectMEventBus does
 * the same assignment without the null check.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SignOutDialog_MembersInjector
    implements MembersInjector<SignOutDialog> {
  private final Provider<EventBus> mEventBusProvider;

  public SignOutDialog_MembersInjector(Provider<EventBus> mEventBusProvider) {  
    // This is checked only when Java assertions are enabled; otherwise a null provider fails
    // later, at get().
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<SignOutDialog> create(
      Provider<EventBus> mEventBusProvider) {  
    return new SignOutDialog_MembersInjector(mEventBusProvider);
  }

  @Override
  public void injectMembers(SignOutDialog instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mEventBus = mEventBusProvider.get();
  }

  public static void injectMEventBus(SignOutDialog instance, Provider<EventBus> mEventBusProvider) {
    instance.mEventBus = mEventBusProvider.get();
  }
}
