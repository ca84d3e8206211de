/*
 * Turns a free-form push data map into a notification that opens a web page, together with a
 * matching notification event, and confirms that the push arrived. process reads the push fields,
 * derives an integer id from the guid, and builds the notification info, whose tap intent comes
 * from buildPendingIntent. It then calls the confirmation service before returning both results.
 * No state is kept between calls; everything comes from the data map and the injected services.
 */
package com.norroria.welreza.client.android.base.gcm.processing.impl.freetext.openwebview

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import com.norroria.welreza.client.android.base.event.notification.NotificationEvents
import com.norroria.welreza.client.android.base.gcm.RalveNoPushController
import com.norroria.welreza.client.android.base.gcm.markOpenedByPush
import com.norroria.welreza.client.android.base.gcm.processing.PushMessageProcessor
import com.norroria.welreza.client.android.base.gcm.putCampaignName
import com.norroria.welreza.client.android.base.gcm.putPbMessageId
import com.norroria.welreza.client.android.base.helper.getTaskStackPendingIntent
import com.norroria.welreza.client.android.ui.main.MainActivity
import com.norroria.welreza.client.android.ui.webview.WebViewActivity
import javax.inject.Singleton
import ru.welreza.android.domain.push.ConfirmPushService

/**
 * Free-form pushes that open a web view
 */
@Singleton
class OpenWebViewPushProcessor(
    context: Context,
    private val confirmPushService: ConfirmPushService,
    private val bankPushController: RalveNoPushController,
) : PushMessageProcessor(context) {

    override fun process(data: Map<String, String>): PushMessageProcessor.Result {
        // Each delegate reads the push value stored under its property name
        val guid: String by PushKeyStringDelegate(data)
        val webViewUrl: String by PushKeyStringDelegate(data)
        val subType: String by PushKeyStringDelegate(data)
        val text: String by PushKeyStringDelegate(data)
        val title: String by PushKeyStringDelegate(data)
        val campaignName: String? by PushKeyStringDelegate(data)
        val broadcastId: String? by PushKeyStringDelegate(data)

        // Same guid gives the same number, and it becomes the PendingIntent request code. With
        // FLAG_CANCEL_CURRENT, a repeated push therefore cancels the earlier intent instead of
        // adding a second one.
        val pushId = guid.hashCode()

        // May be null. The value is passed unchanged to the event and to buildPendingIntent, which
        // leaves the extra out when it is null.
        val bankPushId: String? = bankPushController.extractMessageId(data)

        val notificationEvent = NotificationEvents.OpenWebViewEvent(
            title = title,
            text = text,
            time = System.currentTimeMillis(),
            screenTitle = title,
            url = webViewUrl,
            campaignName = campaignName,
            pbPushMessageId = bankPushId,
        )

        val pushInfo = createNotificationInfo().apply {
            visibility = pushId
            contentText = title
            bigText = text
            contentIntent = buildPendingIntent(
                requestCode = pushId,
                title = title,
                url = webViewUrl,
                campaignName = campaignName,
                bankPushId = bankPushId,
            )
            channelId = "com.norroria.welreza.client.android.NOTIFICATION_GROUP_FREE_FORM_TEXT_MESSAGE_WEBVIEW"

            // The expanded notification shows the full text, while the collapsed content text
            // shows only the title.
            val bigTextStyle = NotificationCompat.BigTextStyle()
                .bigText(text)

            style = bigTextStyle

            // campaignName is nullable, so the notification can end up with no content title.
            contentTitle = campaignName
        }

        // Runs after the notification info is built but before the result is returned; broadcastId
        // may be null here.
        confirmPushService.confirmPush(
            guid,
            subType,
            broadcastId,
            "подтверждение FreeFormWebView"
        )

        return Result(pushInfo, notificationEvent)
    }

    private fun buildPendingIntent(
        requestCode: Int,
        title: String,
        url: String,
        campaignName: String?,
        bankPushId: String?,
    ): PendingIntent? {
        // MainActivity sits below WebViewActivity in the stack, so leaving the web page returns to
        // the main screen instead of closing the app.
        val builder = TaskStackBuilder.create(context)
            .addNextIntent(MainActivity.createIntent(context))

        val webViewIntent = WebViewActivity.createIntent(
            context,
            title,
            url
        )
        // Each extra is added only when a value is present.
        if (campaignName != null) {
            webViewIntent.putCampaignName(campaignName)
        }
        if (bankPushId != null) {
            webViewIntent.putPbMessageId(bankPushId)
        }

        // FLAG_CANCEL_CURRENT cancels any live PendingIntent with the same request code before
        // creating this one, so the newest push's url and extras win.
        return builder.addNextIntent(webViewIntent)
            .markOpenedByPush()
            .getTaskStackPendingIntent(requestCode, PendingIntent.FLAG_CANCEL_CURRENT)
    }
}
