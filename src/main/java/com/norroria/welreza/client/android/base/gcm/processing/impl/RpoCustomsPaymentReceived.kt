/*
 * Handles a push reporting a received customs payment for a tracked item. process reads the
 * barcode through the "id" key and the silent flag, and builds notification info unless the push
 * is silent. It then starts a refresh of the tracked item through GetRecentTrackedItem and returns
 * a Result with CustomsPaymentReceivedEvent. Tapping the notification opens
 * TrackedItemDetailsActivity for that barcode, with MainActivity beneath it.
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
import ru.welreza.android.domain.usecase.ti.GetRecentTrackedItem
import ru.welreza.android.domain.usecase.ti.TrackedItemArgs
import javax.inject.Singleton

@Singleton
class RpoCustomsPaymentReceived(
    context: Context,
    private val mGetRecentTrackedItem: GetRecentTrackedItem,
) : PushMessageProcessor(context) {

    override fun process(data: Map<String, String>): PushMessageProcessor.Result {
        val barcode: String by PushKeyStringDelegate(data, "id")
        val isSilent by PushKeyBooleanDelegate(data)

        // Only non-silent pushes read text and title, because those delegated locals are declared
        // inside this branch.
        val notificationInfo = if (!isSilent) {
            val text: String by PushKeyStringDelegate(data)
            val title: String by PushKeyStringDelegate(data)
            createNotificationInfo().apply {
                visibility = barcode.hashCode()

                contentText = title
                bigText = text

                contentIntent = buildContentIntent(barcode)

                // RpoCustomsPaymentRequired uses the same channel ID, so both customs
                // notifications share one channel.
                channelId = "com.norroria.welreza.client.android.NOTIFICATION_GROUP_CUSTOMS_PAYMENT"
                style = NotificationCompat.BigTextStyle().bigText(text)
            }
        } else {
            null
        }

        // Reload the tracked item in the background, the result is not awaited
        val trackedItemArgs = TrackedItemArgs.of(barcode, false)
        // The refresh also starts for silent pushes. The returned Disposable is dropped, so
        // nothing here can cancel it.
        mGetRecentTrackedItem.setArgs(trackedItemArgs).createObservable().subscribe()

        return Result(
            notificationInfo,
            NotificationEvents.CustomsPaymentReceivedEvent(barcode)
        )
    }

    /**
     * TaskStackBuilder puts MainActivity beneath the details screen, so Back from the details
     * returns to the main screen. The barcode's hash code is the request code, and
     * FLAG_CANCEL_CURRENT replaces an earlier PendingIntent made for the same hash.
     */
    private fun buildContentIntent(barcode: String): PendingIntent? {
        return TaskStackBuilder.create(context)
            .addNextIntent(MainActivity.createIntent(context, 0))
            .addNextIntent(TrackedItemDetailsActivity.createDetailsIntent(context, barcode, true, true, false))
            .markOpenedByPush()
            .getTaskStackPendingIntent(barcode.hashCode(), PendingIntent.FLAG_CANCEL_CURRENT)
    }

}
