/*
 * Dagger factory that builds a ChatListAdapter from the current Activity and then runs the
 * adapter's members injector on the new instance.
 */
package com.norroria.welreza.client.android.ui.chat;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatListAdapter_Factory implements Factory<ChatListAdapter> {
  private final MembersInjector<ChatListAdapter> chatListAdapterMembersInjector;
  private final Provider<Activity> activityProvider;

  public ChatListAdapter_Factory(
      MembersInjector<ChatListAdapter> chatListAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    // These asserts only fire when assertions are enabled; otherwise a null provider is stored and
    // fails later in get().
    assert chatListAdapterMembersInjector != null;
    this.chatListAdapterMembersInjector = chatListAdapterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public ChatListAdapter get() {
    // Each call constructs a new adapter with a fresh activityProvider.get(), so constructor
    // injection happens first and field injection second, before the adapter is returned.
    return MembersInjectors.injectMembers(
        chatListAdapterMembersInjector, new ChatListAdapter(activityProvider.get()));
  }

  public static Factory<ChatListAdapter> create(
      MembersInjector<ChatListAdapter> chatListAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    return new ChatListAdapter_Factory(chatListAdapterMembersInjector, activityProvider);
  }
}
