/*
 * Sets ErrorDialog's mEventBus from an EventBus Provider. create wraps the provider, and
 * injectMembers rejects a null dialog with NullPointerException, then calls get() once per
 * injection.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ErrorDialog_MembersInjector implements MembersInjector<ErrorDialog> {
  private final Provider<EventBus> mEventBusProvider;

  public ErrorDialog_MembersInjector(Provider<EventBus> mEventBusProvider) {
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<ErrorDialog> create(Provider<EventBus> mEventBusProvider) {
    return new ErrorDialog_MembersInjector(mEventBusProvider);
  }

  @Override
  public void injectMembers(ErrorDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mEventBus = mEventBusProvider.get();
  }

  /**
   * Needs no injector instance and skips the null check, so a null dialog fails at the field
   * assignment.
   */
  public static void injectMEventBus(ErrorDialog instance, Provider<EventBus> mEventBusProvider) {
    instance.mEventBus = mEventBusProvider.get();
  }
}
