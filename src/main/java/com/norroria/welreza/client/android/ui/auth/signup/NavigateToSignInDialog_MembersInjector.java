/*
 * Supplies NavigateToSignInDialog with its event bus. injectMembers rejects a null dialog with a
 * NullPointerException, then stores the provider's EventBus in mEventBus. The static
 * injectMEventBus performs only that field write, without the null check.
 */
package com.norroria.welreza.client.android.ui.auth.signup;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class NavigateToSignInDialog_MembersInjector implements MembersInjector<NavigateToSignInDialog> {
  private final Provider<EventBus> mEventBusProvider;

  public NavigateToSignInDialog_MembersInjector(Provider<EventBus> mEventBusProvider) {
    // This assert runs only when assertions are enabled, so a null provider would otherwise fail
    // later during injection.
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<NavigateToSignInDialog> create(Provider<EventBus> mEventBusProvider) {
    return new NavigateToSignInDialog_MembersInjector(mEventBusProvider);
  }

  @Override
  public void injectMembers(NavigateToSignInDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mEventBus = mEventBusProvider.get();
  }

  public static void injectMEventBus(NavigateToSignInDialog instance, Provider<EventBus> mEventBusProvider) {
    instance.mEventBus = mEventBusProvider.get();
  }
}
