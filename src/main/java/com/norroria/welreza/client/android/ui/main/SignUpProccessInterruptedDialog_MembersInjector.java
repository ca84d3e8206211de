/*
 * Dagger members injector that fills the sign-up dialog's UI event bus field from a Provider.
 * injectMembers rejects a null dialog, while the static injectMEventBus assigns the field without
 * that check.
 */
package com.norroria.welreza.client.android.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SignUpProccessInterruptedDialog_MembersInjector implements MembersInjector<SignUpProccessInterruptedDialog> {
  private final Provider<EventBus> mEventBusProvider;

  public SignUpProccessInterruptedDialog_MembersInjector(Provider<EventBus> mEventBusProvider) {  
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<SignUpProccessInterruptedDialog> create(Provider<EventBus> mEventBusProvider) {  
      return new SignUpProccessInterruptedDialog_MembersInjector(mEventBusProvider);
  }

  @Override
  public void injectMembers(SignUpProccessInterruptedDialog instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Queries the provider on every injection, so whether dialogs share one bus depends on how
    // that provider is scoped.
    instance.mEventBus = mEventBusProvider.get();
  }

  public static void injectMEventBus(SignUpProccessInterruptedDialog instance, Provider<EventBus> mEventBusProvider) {  
    instance.mEventBus = mEventBusProvider.get();
  }
}
