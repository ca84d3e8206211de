/*
 * Turns a push payload about an automatically added ezp into an optional notification plus an app
 * event. process reads the barcode through the "id" key and the silent flag with the base class's
 * delegates. It builds notification info only for a non-silent push. It always returns a Result
 * carrying RpoAutoAddedEzpEvent for the barcode. buildContentIntent supplies the tap action, which
 * opens MainActivity.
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
import javax.inject.Singleton

@Singleton
class RpoAutoAddedEzpProcessor(context: Context) : PushMessageProcessor(context) {

    override fun process(data: Map<String, String>): PushMessageProcessor.Result {
        val barcode: String by PushKeyStringDelegate(data, "id")
        val isSilent by PushKeyBooleanDelegate(data)

        // text and title are delegated locals declared inside this branch, so their keys are read
        // only when the push is not silent, and a silent payload need not carry them.
        val notificationInfo = if (!isSilent) {
            val text: String by PushKeyStringDelegate(data)
            val title: String by PushKeyStringDelegate(data)
            createNotificationInfo().apply {
                visibility = barcode.hashCode()

                contentText = title
                bigText = text

                contentIntent = buildContentIntent(barcode)

                channelId = "com.norroria.welreza.client.android.RPO_AUTOADDED_EZP"

                style = NotificationCompat.BigTextStyle().bigText(text)
            }
        } else {
            null
        }

        // The event is returned for silent pushes too; in that case notificationInfo is null.
        return Result(
            notificationInfo,
            NotificationEvents.RpoAutoAddedEzpEvent(barcode)
        )
    }

    /**
     * The barcode's hash code is the request code, so with FLAG_CANCEL_CURRENT a later push for
     * the same barcode cancels and rebuilds the earlier PendingIntent.
     */
    private fun buildContentIntent(barcode: String): PendingIntent? {
        return TaskStackBuilder.create(context)
            .addNextIntent(MainActivity.createIntent(context, 0))
            .markOpenedByPush()
            .getTaskStackPendingIntent(barcode.hashCode(), PendingIntent.FLAG_CANCEL_CURRENT)
    }

}
