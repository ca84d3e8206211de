/*
 * Turns an EMS booking push into both a notification and an EMSBookingEvent holding the title, the
 * text and the barcode from "id"; there is no silent path. Tapping opens the tracked item's
 * details on top of MainActivity. The barcode's hash serves as both the notification value and the
 * pending-intent request code.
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

class EMSBookingProcessor(context: Context) : PushMessageProcessor(context) {
    public override fun process(data: Map<String, String>): Result {
        val barcode: String by PushKeyStringDelegate(data, "id")
        val text: String by PushKeyStringDelegate(data)
        val title: String by PushKeyStringDelegate(data)
        val emsBookingEvent: NotificationEvents.EMSBookingEvent = NotificationEvents.EMSBookingEvent(
            title,
            text,
            barcode
        )
        return createNotificationInfo().apply {
            // Same hash as the request code below; for example "AB" gives 2081 in both places, so
            // repeated pushes for one barcode line up.
            visibility = barcode.hashCode()
            contentText = title
            bigText = text
            vibrate = true
            channelId = "com.norroria.welreza.client.android.EMS_BOOKING_AVAILABLE"
            contentIntent = createPendingIntent(
                barcode,
                emsBookingEvent
            )
            style = NotificationCompat.BigTextStyle().bigText(text)
        }.run { Result(this, emsBookingEvent) }
    }

    /**
     * id is the barcode passed from process and only feeds the request code, while the details
     * screen reads its barcode from the event.
     */
    private fun createPendingIntent(
        id: String,
        emsBookingEvent: NotificationEvents.EMSBookingEvent
    ): PendingIntent? {
        val taskStackBuilder: TaskStackBuilder = TaskStackBuilder.create(context).apply {
            addNextIntent(
                MainActivity.createIntent(context, 0)
            )
            addNextIntent(
                TrackedItemDetailsActivity.createDetailsIntent(
                    context,
                    emsBookingEvent.id,
                    true,
                    true,
                    false
                )
            )
        }.markOpenedByPush()
        // The request code comes from the barcode, so bookings for different items get separate
        // PendingIntents.
        return taskStackBuilder.getTaskStackPendingIntent(
            id.hashCode(),
            0x10000000
        )
    }
}
