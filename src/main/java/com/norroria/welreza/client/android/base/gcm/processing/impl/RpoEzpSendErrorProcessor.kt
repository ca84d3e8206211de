/*
 * Handles a push about a failed ezp send, keyed by a letter ID rather than a barcode. process
 * reads letterId and the silent flag, and builds notification info only for a non-silent push. It
 * returns a Result with SendEzpErrorEvent for that letter. Tapping the notification opens an
 * AppActivity showing SendEzpScreen's contract, with a MainActivity intent built with 5 beneath
 * it.
 */
package com.norroria.welreza.client.android.base.gcm.processing.impl

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import com.norroria.welreza.client.android.base.event.notification.NotificationEvents
import com.norroria.welreza.client.android.base.gcm.markOpenedByPush
import com.norroria.welreza.client.android.base.gcm.processing.PushMessageProcessor
import com.norroria.welreza.client.android.base.gcm.processing.PushMessageProcessor.PushKeyBooleanDelegate
import com.norroria.welreza.client.android.base.gcm.processing.PushMessageProcessor.PushKeyStringDelegate
import com.norroria.welreza.client.android.base.helper.getTaskStackPendingIntent
import com.norroria.welreza.client.android.ui.AppActivity
import com.norroria.welreza.client.android.ui.main.MainActivity
import com.norroria.welreza.client.android.ui.sendezp.SendEzpScreen
import javax.inject.Singleton

@Singleton
class RpoEzpSendErrorProcessor(context: Context) : PushMessageProcessor(context) {

    override fun process(data: Map<String, String>): PushMessageProcessor.Result {
        // No explicit key is given here, unlike the "id" lookups in the barcode processors.
        val letterId: String by PushKeyStringDelegate(data)
        val isSilent by PushKeyBooleanDelegate(data)
        // text and title are declared inside this branch, so they are read only for pushes that
        // are not silent.
        val notificationInfo = if (!isSilent) {
            val text: String by PushKeyStringDelegate(data)
            val title: String by PushKeyStringDelegate(data)
            createNotificationInfo().apply {
                visibility = letterId.hashCode()

                contentText = title
                bigText = text

                contentIntent = buildContentIntent(letterId)

                // RpoEzpSendSuccessProcessor uses the same channel ID, so send failures and
                // successes share one channel.
                channelId = "com.norroria.welreza.client.android.NOTIFICATION_GROUP_SEND_EZP_RESULT"

                style = NotificationCompat.BigTextStyle().bigText(text)
            }
        } else {
            null
        }

        return Result(
            notificationInfo,
            NotificationEvents.SendEzpErrorEvent(letterId)
        )
    }

    /**
     * The parameter named barcode receives the letter ID. Only its hash code is used, as the
     * request code, so pushes for different letters get separate PendingIntents, and a repeat for
     * the same letter replaces its predecessor under FLAG_CANCEL_CURRENT.
     */
    private fun buildContentIntent(barcode: String): PendingIntent? {
        return TaskStackBuilder.create(context)
            .addNextIntent(MainActivity.createIntent(context, 5))
            .addNextIntent(AppActivity.createIntent(context, SendEzpScreen.screenContract))
            .markOpenedByPush()
            .getTaskStackPendingIntent(barcode.hashCode(), PendingIntent.FLAG_CANCEL_CURRENT)
    }
}
