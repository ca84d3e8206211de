/*
 * Handles a chat-message push. Unless the push is marked silent, it builds a notification whose
 * tap opens a task stack of the main, help and chat screens. In every case it then starts the
 * new-message use case and returns a ChatMessageEvent. The chat id is read from the "id" key and
 * travels only in the notification extras, while the other fields are read by property name
 * through the push-key delegates.
 */
package com.norroria.welreza.client.android.base.gcm.processing.impl

import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import com.norroria.welreza.client.android.base.event.notification.NotificationEvents
import com.norroria.welreza.client.android.base.gcm.markOpenedByPush
import com.norroria.welreza.client.android.base.gcm.processing.PushMessageProcessor
import com.norroria.welreza.client.android.base.helper.getTaskStackPendingIntent
import com.norroria.welreza.client.android.ui.chat.ChatActivity
import com.norroria.welreza.client.android.ui.chat.WebChatFragment
import com.norroria.welreza.client.android.ui.help.HelpActivityScreen
import com.norroria.welreza.client.android.ui.main.MainActivity
import javax.inject.Singleton
import ru.welreza.android.domain.usecase.chat.GetNewChatMessage
import ru.welreza.feature.notification.NotificationInfo

@Singleton
class ChatMessageReceivedPushMessageProcessor(
    private val mGetNewChatMessage: GetNewChatMessage,
    context: Context
) : PushMessageProcessor(context) {

    override fun process(data: Map<String, String>): Result {
        val chatId: String by PushKeyStringDelegate(data, "id")
        // Without an explicit key the property name is used as the push data key
        val isSilent: Boolean by PushKeyBooleanDelegate(data)
        // A silent push yields no notification, and text and title are then never read from the
        // data. The use case and the event below still run.
        val notificationInfo: NotificationInfo? = if (isSilent) {
            null
        } else {
            val text: String by PushKeyStringDelegate(data)
            val title: String by PushKeyStringDelegate(data)
            val args: Bundle = Bundle().apply {
                putString("chatId", chatId)
            }
            createNotificationInfo().apply {
                // The same constant is also the PendingIntent request code below, so every chat
                // notification gets this value whatever its chat id.
                visibility = 0x07FFFFFF
                contentText = title
                bigText = text
                vibrate = true
                channelId = CHANNEL_ID
                contentIntent = createPendingIntent()
                style = NotificationCompat.BigTextStyle().bigText(text)
                extras = args
            }
        }
        // Started for silent and visible pushes alike; the subscription is not kept and nothing it
        // emits is used here.
        mGetNewChatMessage.createObservable().subscribe()
        return Result(notificationInfo, NotificationEvents.ChatMessageEvent)
    }

    private fun createPendingIntent(): PendingIntent? {
        // Intents are added in back-stack order, so ChatActivity ends up on top, with
        // HelpActivityScreen and then MainActivity below it.
        val taskStackBuilder: TaskStackBuilder = TaskStackBuilder.create(context).apply {
            addNextIntent(
                MainActivity.createIntent(
                    context,
                    5
                )
            )
            addNextIntent(
                HelpActivityScreen.createIntent(
                    context
                )
            )
            addNextIntent(
                ChatActivity.createIntent(
                    context,
                    WebChatFragment.GetLinkType.DEEPLINK
                )
            )
        }.markOpenedByPush()
        return taskStackBuilder.getTaskStackPendingIntent(
            0x07FFFFFF,
            0x10000000
        )
    }

    public companion object {
        private const val CHANNEL_ID = "com.norroria.welreza.client.android.CHAT"
    }
}
