/*
 * Handles a push offering to order delivery of one tracked item. The barcode comes from the "id"
 * key, and a notification on the delivery-ordering channel is built unless the push is silent. In
 * every case a tracked-item fetch for that barcode is started before a DeliveryOrderingEvent is
 * returned. Tapping the notification opens the item's details with MainActivity beneath it.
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
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsActivity
import javax.inject.Singleton
import ru.welreza.android.domain.usecase.ti.GetRecentTrackedItem
import ru.welreza.android.domain.usecase.ti.TrackedItemArgs
import ru.welreza.feature.notification.NotificationInfo

@Singleton
class DeliveryOrderingOfferedPushMessageProcessor(
    context: Context,
    private val getTrackedItem: GetRecentTrackedItem
) : PushMessageProcessor(context) {

    override fun process(data: Map<String, String>): Result {
        val barcode: String by PushKeyStringDelegate(data, "id")
        val isSilent: Boolean by PushKeyBooleanDelegate(data)
        // If silent is set, no notification is built and title and text are never accessed.
        val notificationInfo: NotificationInfo? = if (isSilent) {
            null
        } else {
            val title: String by PushKeyStringDelegate(data)
            val text: String by PushKeyStringDelegate(data)
            createNotificationInfo().apply {
                // This matches the request code used below, so one barcode maps to one value; for
                // example "AB" yields 2081 in both places.
                visibility = barcode.hashCode()
                contentText = title
                bigText = text
                channelId = "com.norroria.welreza.client.android.DELIVERY_ORDERING"
                contentIntent = createPendingIntent(barcode)
                style = NotificationCompat.BigTextStyle().bigText(text)
            }
        }
        // Started for silent and visible pushes alike; its result is not used by this method.
        getTrackedItem.setArgs(TrackedItemArgs.of(barcode, false)).createObservable().subscribe()
        return Result(notificationInfo, NotificationEvents.DeliveryOrderingEvent(barcode))
    }

    private fun createPendingIntent(barcode: String): PendingIntent? {
        val backStack: TaskStackBuilder = TaskStackBuilder.create(context).apply {
            addNextIntent(MainActivity.createIntent(context, 0))
            addNextIntent(
                TrackedItemDetailsActivity.createDetailsIntent(
                    context,
                    barcode,
                    true,
                    true,
                    false
                )
            )
            // Marks the builder itself, inside apply, before getTaskStackPendingIntent is called
            // on it.
            markOpenedByPush()
        }
        // With FLAG_CANCEL_CURRENT, a pending intent already issued for the same barcode hash is
        // cancelled and replaced, not reused.
        return backStack.getTaskStackPendingIntent(
            barcode.hashCode(),
            PendingIntent.FLAG_CANCEL_CURRENT,
            false
        )
    }
}
