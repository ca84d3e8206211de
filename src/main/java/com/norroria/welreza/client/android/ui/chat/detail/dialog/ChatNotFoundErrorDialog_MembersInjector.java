/*
 * Supplies the event bus field of a ChatNotFoundErrorDialog for Dagger: each injectMembers call
 * takes one value from the stored provider and assigns it to mEventBus, which the dialog's
 * onDismiss posts to.
 */
package com.norroria.welreza.client.android.ui.chat.detail.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ChatNotFoundErrorDialog_MembersInjector implements MembersInjector<ChatNotFoundErrorDialog> {
  private final Provider<EventBus> mEventBusProvider;

  public ChatNotFoundErrorDialog_MembersInjector(Provider<EventBus> mEventBusProvider) {
    // Checked only when assertions are enabled; otherwise a null provider surfaces at the first
    // injection.
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<ChatNotFoundErrorDialog> create(Provider<EventBus> mEventBusProvider) {
    return new ChatNotFoundErrorDialog_MembersInjector(mEventBusProvider);
  }

  @Override
  public void injectMembers(ChatNotFoundErrorDialog instance) {
    // A null target fails here, before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mEventBus = mEventBusProvider.get();
  }

  /**
   * Static single-field variant; it has no null check on the instance.
   */
  public static void injectMEventBus(ChatNotFoundErrorDialog instance, Provider<EventBus> mEventBusProvider) {
    instance.mEventBus = mEventBusProvider.get();
  }
}
