/*
 * Notification event that identifies, by id, the chat a new message belongs to.
 */
package com.norroria.welreza.client.android.base.event.notification;

import android.support.annotation.NonNull;

public final class ChatMessageNotificationEvent extends NotificationEvent {

    public final String chatId;

    public ChatMessageNotificationEvent(@NonNull final String chatId) {
        this.chatId = chatId;
    }
}
