/*
 * Fills five ChatFragment fields from dependency providers. injectMembers takes one value from
 * each provider per call and assigns them in a fixed order. Each static inject helper sets a
 * single field from the provider it is given. The constructor's null checks are Java assertions,
 * so they only run when assertions are enabled.
 */
package com.norroria.welreza.client.android.ui.chat.detail;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.norroria.welreza.client.android.base.notification.NotificationCenter;
import com.norroria.welreza.client.android.ui.chat.ChatsNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  private final Provider<MessageListAdapter> mMessageListAdapterProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<ChatsNavigator> mChatsNavigatorProvider;
  private final Provider<NotificationCenter> mNotificationCenterProvider;
  private final Provider<EventBus> mUiEventBusProvider;

  public ChatFragment_MembersInjector(Provider<MessageListAdapter> mMessageListAdapterProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<ChatsNavigator> mChatsNavigatorProvider, Provider<NotificationCenter> mNotificationCenterProvider, Provider<EventBus> mUiEventBusProvider) {
    // With assertions disabled, a null provider is stored anyway and only fails with a
    // NullPointerException when injectMembers calls get on it.
    assert mMessageListAdapterProvider != null;
    this.mMessageListAdapterProvider = mMessageListAdapterProvider;
    assert mImageLoaderProvider != null;
    this.mImageLoaderProvider = mImageLoaderProvider;
    assert mChatsNavigatorProvider != null;
    this.mChatsNavigatorProvider = mChatsNavigatorProvider;
    assert mNotificationCenterProvider != null;
    this.mNotificationCenterProvider = mNotificationCenterProvider;
    assert mUiEventBusProvider != null;
    this.mUiEventBusProvider = mUiEventBusProvider;
  }

  /**
   * Static factory that passes all five providers to the constructor unchanged.
   */
  public static MembersInjector<ChatFragment> create(Provider<MessageListAdapter> mMessageListAdapterProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<ChatsNavigator> mChatsNavigatorProvider, Provider<NotificationCenter> mNotificationCenterProvider, Provider<EventBus> mUiEventBusProvider) {
      return new ChatFragment_MembersInjector(mMessageListAdapterProvider, mImageLoaderProvider, mChatsNavigatorProvider, mNotificationCenterProvider, mUiEventBusProvider);
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    // A null target is rejected before any provider is asked for a value, so no provider's get
    // runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called again on every injection, so whether two fragments share an adapter or loader
    // depends on how each provider is scoped, not on this class.
    instance.mMessageListAdapter = mMessageListAdapterProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mChatsNavigator = mChatsNavigatorProvider.get();
    instance.mNotificationCenter = mNotificationCenterProvider.get();
    instance.mUiEventBus = mUiEventBusProvider.get();
  }

  /**
   * These helpers refresh one field without touching the other four; they do not check the
   * instance, so a null instance ends in a NullPointerException.
   */
  public static void injectMMessageListAdapter(ChatFragment instance, Provider<MessageListAdapter> mMessageListAdapterProvider) {
    instance.mMessageListAdapter = mMessageListAdapterProvider.get();
  }

  public static void injectMImageLoader(ChatFragment instance, Provider<ImageLoader> mImageLoaderProvider) {
    instance.mImageLoader = mImageLoaderProvider.get();
  }

  public static void injectMChatsNavigator(ChatFragment instance, Provider<ChatsNavigator> mChatsNavigatorProvider) {
    instance.mChatsNavigator = mChatsNavigatorProvider.get();
  }

  public static void injectMNotificationCenter(ChatFragment instance, Provider<NotificationCenter> mNotificationCenterProvider) {
    instance.mNotificationCenter = mNotificationCenterProvider.get();
  }

  public static void injectMUiEventBus(ChatFragment instance, Provider<EventBus> mUiEventBusProvider) {
    instance.mUiEventBus = mUiEventBusProvider.get();
  }
}
