/*
 * Supplies the UI event bus field of a ChatContextDialog for Dagger: each call to injectMembers
 * takes one value from the stored provider and writes it into the dialog's mUiEventBus field.
 */
package com.norroria.welreza.client.android.ui.chat.detail.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ChatContextDialog_MembersInjector implements MembersInjector<ChatContextDialog> {
  private final Provider<EventBus> mUiEventBusProvider;

  public ChatContextDialog_MembersInjector(Provider<EventBus> mUiEventBusProvider) {
    // An assert only runs when assertions are enabled, so with them off a null provider is stored
    // and fails later, at the first injection.
    assert mUiEventBusProvider != null;
    this.mUiEventBusProvider = mUiEventBusProvider;
  }

  public static MembersInjector<ChatContextDialog> create(Provider<EventBus> mUiEventBusProvider) {
    return new ChatContextDialog_MembersInjector(mUiEventBusProvider);
  }

  @Override
  public void injectMembers(ChatContextDialog instance) {
    // A null target fails here, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUiEventBus = mUiEventBusProvider.get();
  }

  /**
   * Static variant for one field; unlike injectMembers it has no null check on the instance.
   */
  public static void injectMUiEventBus(ChatContextDialog instance, Provider<EventBus> mUiEventBusProvider) {
    instance.mUiEventBus = mUiEventBusProvider.get();
  }
}
