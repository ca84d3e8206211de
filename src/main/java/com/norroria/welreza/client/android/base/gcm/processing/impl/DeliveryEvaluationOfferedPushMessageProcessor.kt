/*
 * Handles a push offering to rate the delivery of one tracked item. The barcode comes from the
 * "id" key, and a notification is built unless the push is silent. In every case a tracked-item
 * fetch for that barcode is started before a DeliveryEvaluationEvent carrying the barcode is
 * returned. Tapping the notification opens the item's details above MainActivity.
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
class DeliveryEvaluationOfferedPushMessageProcessor(
    context: Context,
    private val getTrackedItem: GetRecentTrackedItem
) : PushMessageProcessor(context) {

    override fun process(data: Map<String, String>): Result {
        val barcode: String by PushKeyStringDelegate(data, "id")
        val isSilent: Boolean by PushKeyBooleanDelegate(data)
        // Silent pushes produce no notification, and title and text are then never read.
        val notificationInfo: NotificationInfo? = if (isSilent) {
            null
        } else {
            val title: String by PushKeyStringDelegate(data)
            val text: String by PushKeyStringDelegate(data)
            createNotificationInfo().apply {
                // barcode.hashCode() is also the PendingIntent request code, so each barcode gets
                // its own value and its own intent; for example "AB" gives 65*31+66 = 2081.
                visibility = barcode.hashCode()
                contentText = title
                bigText = text
                channelId = "com.norroria.welreza.client.android.DELIVERY_EVALUATION"
                contentIntent = createPendingIntent(barcode)
                style = NotificationCompat.BigTextStyle().bigText(text)
            }
        }
        // Runs whether or not the push is silent and before the result is returned; the
        // subscription is not kept.
        getTrackedItem.setArgs(TrackedItemArgs.of(barcode, false)).createObservable().subscribe()
        return Result(notificationInfo, NotificationEvents.DeliveryEvaluationEvent(barcode))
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
            // Called on the builder inside apply, so the marking is in place before the pending
            // intent is requested.
            markOpenedByPush()
        }
        // FLAG_CANCEL_CURRENT cancels any existing PendingIntent with the same barcode request
        // code and replaces it, so a tap carries the latest intents.
        return backStack.getTaskStackPendingIntent(
            barcode.hashCode(),
            PendingIntent.FLAG_CANCEL_CURRENT,
            false
        )
    }
}
