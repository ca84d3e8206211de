/*
 * Sets the event bus field of a PasswordFragment from a provider. The instance method rejects a
 * null fragment first. The static helper assigns the field directly, with no such check.
 */
package com.norroria.welreza.client.android.ui.auth.signup.password;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PasswordFragment_MembersInjector
    implements MembersInjector<PasswordFragment> {
  private final Provider<EventBus> mEventBusProvider;

  public PasswordFragment_MembersInjector(Provider<EventBus> mEventBusProvider) {
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<PasswordFragment> create(Provider<EventBus> mEventBusProvider) {
    return new PasswordFragment_MembersInjector(mEventBusProvider);
  }

  @Override
  public void injectMembers(PasswordFragment instance) {
    if (instance == null) {
      // Gives a clear message instead of the plain NullPointerException that the field write would
      // throw.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mEventBus = mEventBusProvider.get();
  }

  /**
   * Takes the provider per call and does not check instance, so a null fragment fails at the
   * assignment itself.
   */
  public static void injectMEventBus(PasswordFragment instance, Provider<EventBus> mEventBusProvider) {
    instance.mEventBus = mEventBusProvider.get();
  }
}
