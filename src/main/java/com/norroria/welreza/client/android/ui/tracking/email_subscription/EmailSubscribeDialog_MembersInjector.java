/*
 * Member injector that sets the dialog's mEventBus field from a Provider. create wraps a provider
 * in an injector, injectMembers rejects a null target, and the static injectMEventBus sets the
 * same field without an injector instance.
 */
package com.norroria.welreza.client.android.ui.tracking.email_subscription;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EmailSubscribeDialog_MembersInjector
    implements MembersInjector<EmailSubscribeDialog> {
  private final Provider<EventBus> mEventBusProvider;

  public EmailSubscribeDialog_MembersInjector(Provider<EventBus> mEventBusProvider) {
    // Java assertions run only when enabled, so a null provider can otherwise pass here and fail
    // later on get().
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<EmailSubscribeDialog> create(Provider<EventBus> mEventBusProvider) {
    return new EmailSubscribeDialog_MembersInjector(mEventBusProvider);
  }

  @Override
  public void injectMembers(EmailSubscribeDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection; whether each call yields the same bus depends on the
    // binding behind the provider.
    instance.mEventBus = mEventBusProvider.get();
  }

  public static void injectMEventBus(
      EmailSubscribeDialog instance, Provider<EventBus> mEventBusProvider) {
    instance.mEventBus = mEventBusProvider.get();
  }
}
