/*
 * Turns a chat-rating push into both a visible notification and a ChatRateEvent built from the
 * title, the text and the chat id stored under "id"; there is no silent path. The same event
 * object is passed into the pending intent, so a tap opens MainActivity with that event.
 */
package com.norroria.welreza.client.android.base.gcm.processing.impl

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import com.norroria.welreza.client.android.base.event.notification.NotificationEvents
import com.norroria.welreza.client.android.base.gcm.markOpenedByPush
import com.norroria.welreza.client.android.base.gcm.processing.PushMessageProcessor
import com.norroria.welreza.client.android.base.helper.getTaskStackPendingIntent
import com.norroria.welreza.client.android.ui.main.MainActivity

class ChatRateProcessor(context: Context) : PushMessageProcessor(context) {
    public override fun process(data: Map<String, String>): Result {
        val chatId: String by PushKeyStringDelegate(data, "id")
        val text: String by PushKeyStringDelegate(data)
        val title: String by PushKeyStringDelegate(data)
        val chatRateEvent: NotificationEvents.ChatRateEvent = NotificationEvents.ChatRateEvent(
            title,
            text,
            chatId
        )
        return createNotificationInfo().apply {
            // Uses chatId.hashCode(), the same value as the request code below, so pushes for one
            // chat share it while different chats usually differ; for example "42" gives 1662 and
            // "43" gives 1663.
            visibility = chatId.hashCode()
            contentText = title
            bigText = text
            vibrate = true
            channelId = "com.norroria.welreza.client.android.CHAT_RATE"
            contentIntent = createPendingIntent(
                chatId,
                chatRateEvent
            )
            style = NotificationCompat.BigTextStyle().bigText(text)
        }.run { Result(this, chatRateEvent) }
    }

    /**
     * Because the request code comes from the chat id, PendingIntents for different chats are kept
     * apart instead of matching one another.
     */
    private fun createPendingIntent(
        id: String,
        chatRateEvent: NotificationEvents.ChatRateEvent
    ): PendingIntent? = TaskStackBuilder.create(
        context
    ).apply {
        addNextIntent(
            MainActivity.createChatRateIntent(
                context,
                chatRateEvent
            )
        )
    }.markOpenedByPush().getTaskStackPendingIntent(
        id.hashCode(),
        0x08000000
    )
}
