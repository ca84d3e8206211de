/*
 * Turns a free-text push that carries an external link into a notification whose tap opens that
 * link in the web view above the main screen. It also confirms receipt of the push and returns the
 * notification and a FreeTextExternalLinkEvent with the silent flag set. process reads the payload
 * fields from the map and uses the guid's hash as the pending intent's request code. The same URL,
 * campaign name and message id are fed into both the intent extras and the event.
 */
package com.norroria.welreza.client.android.base.gcm.processing.impl.freetext.externallink

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import com.norroria.welreza.client.android.base.event.notification.NotificationEvents
import com.norroria.welreza.client.android.base.gcm.RalveNoPushController
import com.norroria.welreza.client.android.base.gcm.processing.PushMessageProcessor
import com.norroria.welreza.client.android.base.gcm.markOpenedByPush
import com.norroria.welreza.client.android.base.gcm.putCampaignName
import com.norroria.welreza.client.android.base.gcm.putPbMessageId
import com.norroria.welreza.client.android.base.helper.getTaskStackPendingIntent
import com.norroria.welreza.client.android.ui.main.MainActivity
import com.norroria.welreza.client.android.ui.webview.WebViewActivity
import javax.inject.Singleton
import ru.welreza.android.domain.push.ConfirmPushService

@Singleton
class FreeTextExternalLinkPushProcessor(
    context: Context,
    private val confirmPushService: ConfirmPushService,
    private val bankPushController: RalveNoPushController
) : PushMessageProcessor(context) {

    override fun process(data: Map<String, String>): Result {
        val subType: String by PushKeyStringDelegate(data)
        val guid: String by PushKeyStringDelegate(data)
        val title: String by PushKeyStringDelegate(data)
        val text: String by PushKeyStringDelegate(data)
        // The timestamp is taken once, before the notification is built and the push is confirmed,
        // and becomes the event's time.
        val timestamp = System.currentTimeMillis()
        // As in the deep-link processor, the guid's hash is the request code, so pushes whose
        // guids hash alike share one.
        val id = guid.hashCode()
        // The URL is declared non-null, so it reaches the web view intent and the event with no
        // empty-string fallback.
        val externalLinkUrl: String by PushKeyStringDelegate(data)
        val campaignName: String? by PushKeyStringDelegate(data)
        val broadcastId: String? by PushKeyStringDelegate(data)
        val pbPushMessageId = bankPushController.extractMessageId(data)

        val notificationInfo = createNotificationInfo().apply {
            visibility = id
            contentText = title
            bigText = text
            contentIntent = (
                buildPendingIntent(
                    externalLinkUrl,
                    id,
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

        // Confirmation happens before the Result is returned, so it runs on every call to process.
        confirmPushService.confirmPush(
            guid,
            subType,
            broadcastId,
            "подтверждение FreeFormExternalLink"
        )

        val event = NotificationEvents.FreeTextExternalLinkEvent(
            title = title,
            text = text,
            time = timestamp,
            externalLink = externalLinkUrl,
            campaignName = campaignName,
            pbPushMessageId = pbPushMessageId
        )

        // This Result sets silent to true, which the deep-link processor leaves unset.
        return Result(
            notificationInfo = notificationInfo,
            notificationEvent = event,
            silent = true
        )
    }

    private fun buildPendingIntent(
        externalLinkUrl: String,
        requestCode: Int,
        campaignName: String?,
        pbPushMessageId: String?
    ): PendingIntent? {
        // The stack is filled in order, the main screen first and then the web view, so going back
        // from the page lands on the main screen.
        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addNextIntent(MainActivity.createIntent(context))
        val intent =
            WebViewActivity.createPushIntent(
                context,
                externalLinkUrl
            )
        // Extras are put on the web view intent before it is added to the stack, so the pending
        // intent carries them; null values add nothing.
        campaignName?.let(intent::putCampaignName)
        pbPushMessageId?.let(intent::putPbMessageId)
        stackBuilder.addNextIntent(intent)
        // FLAG_CANCEL_CURRENT replaces an earlier pending intent with the same request code and
        // matching intent, so the latest link and extras are the ones used.
        return stackBuilder.markOpenedByPush().getTaskStackPendingIntent(
            requestCode,
            PendingIntent.FLAG_CANCEL_CURRENT
        )
    }

    companion object {
        private const val CHANNEL_ID =
            "com.norroria.welreza.client.android.NOTIFICATION_GROUP_FREE_TEXT_MESSAGE_EXT_LINK"
    }
}
