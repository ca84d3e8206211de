/*
 * Sets the event bus field of a LastStepFragment. injectMembers rejects a null fragment, then asks
 * the provider for an EventBus and writes it to mUiEventBus. The static injectMUiEventBus does the
 * same single write without the null check.
 */
package com.norroria.welreza.client.android.ui.auth.signin.recoverylaststep;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LastStepFragment_MembersInjector implements MembersInjector<LastStepFragment> {
  private final Provider<EventBus> mUiEventBusProvider;

  public LastStepFragment_MembersInjector(Provider<EventBus> mUiEventBusProvider) {
    assert mUiEventBusProvider != null;
    this.mUiEventBusProvider = mUiEventBusProvider;
  }

  public static MembersInjector<LastStepFragment> create(Provider<EventBus> mUiEventBusProvider) {
    return new LastStepFragment_MembersInjector(mUiEventBusProvider);
  }

  @Override
  public void injectMembers(LastStepFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection, so re-injecting a fragment replaces its bus
    // with whatever the provider returns at that moment.
    instance.mUiEventBus = mUiEventBusProvider.get();
  }

  public static void injectMUiEventBus(LastStepFragment instance, Provider<EventBus> mUiEventBusProvider) {
    instance.mUiEventBus = mUiEventBusProvider.get();
  }
}
