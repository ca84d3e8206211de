/*
 * Dagger members injector that fills the notification center, adapter and chats navigator fields
 * of a ChatListFragment from three providers. injectMembers sets all three in one call, while the
 * static inject methods each set a single field from a provider passed in. Because the fields are
 * assigned directly from this class, they must be visible within the package and cannot be
 * private.
 */
package com.norroria.welreza.client.android.ui.chat;

import com.norroria.welreza.client.android.base.notification.NotificationCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatListFragment_MembersInjector implements MembersInjector<ChatListFragment> {
  private final Provider<NotificationCenter> mNotificationCenterProvider;

  private final Provider<ChatListAdapter> mAdapterProvider;

  private final Provider<ChatsNavigator> mChatsNavigatorProvider;

  public ChatListFragment_MembersInjector(
      Provider<NotificationCenter> mNotificationCenterProvider,
      Provider<ChatListAdapter> mAdapterProvider,
      Provider<ChatsNavigator> mChatsNavigatorProvider) {
    assert mNotificationCenterProvider != null;
    this.mNotificationCenterProvider = mNotificationCenterProvider;
    assert mAdapterProvider != null;
    this.mAdapterProvider = mAdapterProvider;
    assert mChatsNavigatorProvider != null;
    this.mChatsNavigatorProvider = mChatsNavigatorProvider;
  }

  public static MembersInjector<ChatListFragment> create(
      Provider<NotificationCenter> mNotificationCenterProvider,
      Provider<ChatListAdapter> mAdapterProvider,
      Provider<ChatsNavigator> mChatsNavigatorProvider) {
    return new ChatListFragment_MembersInjector(
        mNotificationCenterProvider, mAdapterProvider, mChatsNavigatorProvider);
  }

  @Override
  public void injectMembers(ChatListFragment instance) {
    // A null fragment is rejected with an explicit NullPointerException before any provider is
    // asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in a fixed order: notification center, then adapter, then navigator.
    instance.mNotificationCenter = mNotificationCenterProvider.get();
    instance.mAdapter = mAdapterProvider.get();
    instance.mChatsNavigator = mChatsNavigatorProvider.get();
  }

  /**
   * Unlike injectMembers, these static helpers do no null check, so a null fragment throws a plain
   * NullPointerException from the field assignment.
   */
  public static void injectMNotificationCenter(ChatListFragment instance,
      Provider<NotificationCenter> mNotificationCenterProvider) {
    instance.mNotificationCenter = mNotificationCenterProvider.get();
  }

  public static void injectMAdapter(ChatListFragment instance,
      Provider<ChatListAdapter> mAdapterProvider) {
    instance.mAdapter = mAdapterProvider.get();
  }

  public static void injectMChatsNavigator(ChatListFragment instance,
      Provider<ChatsNavigator> mChatsNavigatorProvider) {
    instance.mChatsNavigator = mChatsNavigatorProvider.get();
  }
}
