/*
 * Turns a deep-link push payload into a notification and a DeepLinkPushEvent, and confirms receipt
 * of the push along the way. process reads the payload fields from the data map and derives a
 * numeric id from the guid. It passes that id to buildPendingIntent as the request code. The same
 * URL, campaign name and message id go into both the tapped intent's extras and the event.
 */
package com.norroria.welreza.client.android.base.gcm.processing.impl.freetext.deeplink

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import com.norroria.welreza.client.android.base.deeplink.DeepLinkIntentFactory
import com.norroria.welreza.client.android.base.event.notification.NotificationEvents
import com.norroria.welreza.client.android.base.gcm.RalveNoPushController
import com.norroria.welreza.client.android.base.gcm.processing.PushMessageProcessor
import com.norroria.welreza.client.android.base.gcm.markOpenedByPush
import com.norroria.welreza.client.android.base.gcm.putCampaignName
import com.norroria.welreza.client.android.base.gcm.putPbMessageId
import com.norroria.welreza.client.android.base.helper.getTaskStackPendingIntent
import javax.inject.Singleton
import ru.welreza.android.domain.push.ConfirmPushService

@Singleton
class DeepLinkPushProcessor(
    context: Context,
    private val deepLinkIntentFactory: DeepLinkIntentFactory,
    private val confirmPushService: ConfirmPushService,
    private val bankPushController: RalveNoPushController
) : PushMessageProcessor(context) {

    override fun process(data: Map<String, String>): Result {
        val subType: String by PushKeyStringDelegate(data)
        val guid: String by PushKeyStringDelegate(data)
        val deepLinkUrl: String? by PushKeyStringDelegate(data)
        val text: String by PushKeyStringDelegate(data)
        val title: String by PushKeyStringDelegate(data)
        // The guid's hash becomes the pending intent's request code; for example a guid of "a"
        // gives 97. Two pushes whose guids hash alike share a request code, so with
        // FLAG_CANCEL_CURRENT the later one can cancel the earlier notification's tap action.
        val id = guid.hashCode()
        val campaignName: String? by PushKeyStringDelegate(data)
        val broadcastId: String? by PushKeyStringDelegate(data)
        val pbPushMessageId = bankPushController.extractMessageId(data)

        val notificationInfo = createNotificationInfo().apply {
            visibility = id
            contentText = title
            bigText = text
            // A missing deepLinkUrl is passed here as an empty string, the same value the event
            // records.
            contentIntent = (
                buildPendingIntent(
                    id,
                    deepLinkUrl.orEmpty(),
                    campaignName,
                    pbPushMessageId
                )
            )
            channelId = CHANNEL_ID
            style = (
                NotificationCompat.BigTextStyle()
                    .bigText(text)
            )
            contentTitle = campaignName
        }

        // Confirmation is sent inside process, before the Result reaches the caller, so it happens
        // on every call regardless of what is done with the notification afterwards.
        confirmPushService.confirmPush(
            guid,
            subType,
            broadcastId,
            "подтверждение FreeFormDeepLink"
        )

        val event = NotificationEvents.DeepLinkPushEvent(
            title = title,
            text = text,
            time = System.currentTimeMillis(),
            screenTitle = title,
            deepLinkUrl = deepLinkUrl.orEmpty(),
            campaignName = campaignName,
            pbPushMessageId = pbPushMessageId
        )
        return Result(
            notificationInfo = notificationInfo,
            notificationEvent = event
        )
    }

    private fun buildPendingIntent(
        requestCode: Int,
        deepLinkUrl: String,
        campaignName: String?,
        pbPushMessageId: String?
    ): PendingIntent? {
        // Extras go onto the target intent before it joins the stack, so the pending intent
        // carries them; a null campaign name or message id adds nothing.
        val intent = deepLinkIntentFactory.createIntent(context, deepLinkUrl)
        campaignName?.let(intent::putCampaignName)
        pbPushMessageId?.let(intent::putPbMessageId)
        // The factory supplies a back stack for this URL and the target intent is added last, so
        // it is the screen that opens with the stack beneath it.
        val stackBuilder = deepLinkIntentFactory.buildBackStack(context, deepLinkUrl)
        stackBuilder.addNextIntent(intent)
        // FLAG_CANCEL_CURRENT cancels an existing pending intent with the same request code and
        // matching intent before creating this one, so the newest extras take effect.
        return stackBuilder.markOpenedByPush().getTaskStackPendingIntent(
            requestCode,
            PendingIntent.FLAG_CANCEL_CURRENT
        )
    }

    companion object {
        private const val CHANNEL_ID =
            "com.norroria.welreza.client.android.NOTIFICATION_GROUP_FREE_FORM_TEXT_MESSAGE_DEEP_LINK"
    }
}
