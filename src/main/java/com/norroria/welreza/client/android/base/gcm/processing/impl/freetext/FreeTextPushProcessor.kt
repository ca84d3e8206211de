/*
 * Turns a free-text push into a notification that opens MainActivity showing the pushed message.
 * It also confirms receipt and returns a FreeTextEvent with the same title, text and time.
 * subType, guid, title and text are declared non-null, while campaignName and broadcastId are
 * optional. A present campaignName becomes both the notification title and an intent extra.
 */
package com.norroria.welreza.client.android.base.gcm.processing.impl.freetext

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import com.norroria.welreza.client.android.base.event.notification.NotificationEvents
import com.norroria.welreza.client.android.base.gcm.RalveNoPushController
import com.norroria.welreza.client.android.base.gcm.putPbMessageId
import com.norroria.welreza.client.android.base.gcm.putCampaignName
import com.norroria.welreza.client.android.base.gcm.markOpenedByPush
import com.norroria.welreza.client.android.base.gcm.processing.PushMessageProcessor
import com.norroria.welreza.client.android.base.helper.getTaskStackPendingIntent
import com.norroria.welreza.client.android.ui.main.MainActivity
import com.norroria.welreza.client.android.ui.main.MainView
import javax.inject.Singleton
import ru.welreza.android.domain.push.ConfirmPushService

@Singleton
class FreeTextPushProcessor(
    context: Context,
    private val confirmPushService: ConfirmPushService,
    private val bankPushController: RalveNoPushController
): PushMessageProcessor(context) {

    /**
     * Only the main screen goes on the stack, carrying the message. The campaign name and the
     * payload's message id are attached as extras only when non-null. The id is the request code,
     * so with FLAG_CANCEL_CURRENT a repeat push with the same guid cancels the earlier matching
     * PendingIntent.
     */
    private fun createPendingIntent(
        title: String,
        text: String,
        dateTime: Long,
        id: Int,
        campaignName: String?,
        pbMessageId: String?
    ): PendingIntent? = TaskStackBuilder.create(context)
        .addNextIntent(
            MainActivity.createMessageIntent(context, MainView.Message(title, text, dateTime))
                .apply {
                    campaignName?.let {
                        putCampaignName(it)
                    }
                    pbMessageId?.let {
                        putPbMessageId(it)
                    }
                }
        )
        .markOpenedByPush()
        .getTaskStackPendingIntent(
            requestCode = id,
            flags = PendingIntent.FLAG_CANCEL_CURRENT
        )

    override fun process(data: Map<String, String>): Result {
        // Property names double as the push payload keys
        val subType: String by PushKeyStringDelegate(data)
        val guid: String by PushKeyStringDelegate(data)
        val title: String by PushKeyStringDelegate(data)
        val text: String by PushKeyStringDelegate(data)
        // The time is taken once, so the intent's message and the returned event carry the same
        // timestamp.
        val dateTime = System.currentTimeMillis()
        val campaignName: String? by PushKeyStringDelegate(data)
        val broadcastId: String? by PushKeyStringDelegate(data)
        // The id is derived from guid, so pushes with equal guids get the same id, which serves as
        // both visibility and request code.
        val id = guid.hashCode()
        val pbMessageId = bankPushController.extractMessageId(data)
        val notificationInfo = createNotificationInfo().apply {
            visibility = id
            contentText = title
            bigText = text
            contentIntent = (
                createPendingIntent(title, text, dateTime, id, campaignName, pbMessageId)
            )
            channelId = "com.norroria.welreza.client.android.NOTIFICATION_GROUP_FREE_TEXT_MESSAGE"
            style = NotificationCompat.BigTextStyle().bigText(text)
            contentTitle = campaignName
        }

        // Unlike the tracking processor, this confirms every processed push, and broadcastId may
        // be null.
        confirmPushService.confirmPush(
            guid = guid,
            subType = subType,
            broadcastId = broadcastId,
            requestName = "подтверждение FreeForm"
        )

        return Result(notificationInfo, NotificationEvents.FreeTextEvent(title, text, dateTime), true)
    }
}
