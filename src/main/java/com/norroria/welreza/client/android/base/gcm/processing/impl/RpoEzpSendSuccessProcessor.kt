/*
 * Handles a push about a successful ezp send for a barcode. process logs the barcode at debug
 * level, reads the silent flag and builds notification info unless the push is silent. It returns
 * a Result whose event is RpoAutoAddedEzpEvent, the same event type RpoAutoAddedEzpProcessor
 * emits. Tapping the notification opens TrackedItemDetailsActivity for the barcode, with
 * MainActivity beneath it.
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
import com.norroria.welreza.client.android.ui.main.MainActivity
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsActivity
import ru.welreza.android.logger.Logger
import javax.inject.Singleton

@Singleton
class RpoEzpSendSuccessProcessor(context: Context) : PushMessageProcessor(context) {

    override fun process(data: Map<String, String>): PushMessageProcessor.Result {
        // No explicit key is given, unlike the "id" key used by the other barcode processors.
        // Because barcode is a delegated local, the log lambda and each later use read it again
        // through the delegate.
        val barcode: String by PushKeyStringDelegate(data)
        // Passing a lambda means buildLogMessage runs only if Logger invokes it.
        Logger.debug { buildLogMessage(barcode) }
        val isSilent by PushKeyBooleanDelegate(data)
        // text and title are read only for non-silent pushes, since they are declared inside this
        // branch.
        val notificationInfo = if (!isSilent) {
            val text: String by PushKeyStringDelegate(data)
            val title: String by PushKeyStringDelegate(data)
            createNotificationInfo().apply {
                visibility = barcode.hashCode()

                contentText = title
                bigText = text

                contentIntent = buildContentIntent(barcode)

                channelId = "com.norroria.welreza.client.android.NOTIFICATION_GROUP_SEND_EZP_RESULT"

                style = NotificationCompat.BigTextStyle().bigText(text)
            }
        } else {
            null
        }

        return Result(
            notificationInfo,
            NotificationEvents.RpoAutoAddedEzpEvent(barcode)
        )
    }

    private fun buildLogMessage(barcode: String): String {
        return "processing ezp send message, barcode $barcode"
    }

    /**
     * MainActivity sits beneath the details screen, so Back returns to it. The barcode's hash code
     * is the request code, and FLAG_CANCEL_CURRENT cancels and rebuilds an earlier PendingIntent
     * for the same hash.
     */
    private fun buildContentIntent(barcode: String): PendingIntent? {
        return TaskStackBuilder.create(context)
            .addNextIntent(MainActivity.createIntent(context, 0))
            .addNextIntent(TrackedItemDetailsActivity.createDetailsIntent(context, barcode, true, true, false))
            .markOpenedByPush()
            .getTaskStackPendingIntent(barcode.hashCode(), PendingIntent.FLAG_CANCEL_CURRENT)
    }
}
