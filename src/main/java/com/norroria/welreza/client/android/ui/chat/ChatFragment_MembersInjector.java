/*
 * Sets the four dependencies a ChatFragment reads from its fields: chat navigator, Glide image
 * loader, message list adapter and notification center. injectMembers asks each provider for one
 * value, in a fixed order, and hands it to the matching static setter. The setters write straight
 * into the fragment's fields and can also be called one at a time, as the chats component does.
 * Because they assign the fields directly, those fields must not be private, so the setters sit in
 * ChatFragment's package.
 */
package com.norroria.welreza.client.android.ui.chat;

import com.norroria.welreza.client.android.base.notification.NotificationCenter;
import com.norroria.welreza.client.android.base.view.images.GlideImageLoader;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  private final Provider<ChatsNavigator> navigatorProvider;

  private final Provider<GlideImageLoader> imageLoaderProvider;

  private final Provider<MessageListAdapter> adapterProvider;

  private final Provider<NotificationCenter> notificationCenterProvider;

  public ChatFragment_MembersInjector(Provider<ChatsNavigator> navigatorProvider, Provider<GlideImageLoader> imageLoaderProvider, Provider<MessageListAdapter> adapterProvider, Provider<NotificationCenter> notificationCenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.adapterProvider = adapterProvider;
    this.notificationCenterProvider = notificationCenterProvider;
  }

  public static MembersInjector<ChatFragment> create(Provider<ChatsNavigator> navigatorProvider, Provider<GlideImageLoader> imageLoaderProvider, Provider<MessageListAdapter> adapterProvider, Provider<NotificationCenter> notificationCenterProvider) {
    return new ChatFragment_MembersInjector(navigatorProvider, imageLoaderProvider, adapterProvider, notificationCenterProvider);
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    // Each provider is asked once per call, so the fragment gets whatever instance that provider
    // hands out, shared or new.
    injectNavigator(instance, navigatorProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectNotificationCenter(instance, notificationCenterProvider.get());
  }

    public static void injectNavigator(ChatFragment instance, ChatsNavigator navigator) {
        instance.mChatsNavigator = navigator;
    }

    public static void injectImageLoader(ChatFragment instance, GlideImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    public static void injectAdapter(ChatFragment instance, MessageListAdapter adapter) {
        instance.mMessageListAdapter = adapter;
    }

    public static void injectNotificationCenter(ChatFragment instance,
            NotificationCenter notificationCenter) {
        instance.mNotificationCenter = notificationCenter;
    }
}
