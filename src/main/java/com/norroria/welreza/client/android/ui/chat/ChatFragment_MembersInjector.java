package com.norroria.welreza.client.android.ui.chat;

import com.norroria.welreza.client.android.base.notification.NotificationCenter;
import com.norroria.welreza.client.android.base.view.images.GlideImageLoader;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
    /**
     * Values are assigned as given, with no null check, and a later call overwrites the earlier
     * value.
     */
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
