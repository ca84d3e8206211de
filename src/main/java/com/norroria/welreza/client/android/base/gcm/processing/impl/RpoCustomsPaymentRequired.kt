/*
 * Handles a push saying that a customs payment is required for a tracked item. process reads the
 * barcode through the "id" key and the silent flag, and builds notification info only when the
 * push is not silent. It returns a Result with CustomsPaymentRequiredEvent whether or not a
 * notification is shown. buildContentIntent stacks three screens, so a tap lands on the payment
 * screen with the details and main screens beneath it.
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
import com.norroria.welreza.client.android.ui.payment.CustomsPaymentActivity
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsActivity
import javax.inject.Singleton

@Singleton
class RpoCustomsPaymentRequired(context: Context) : PushMessageProcessor(context) {

    override fun process(data: Map<String, String>): PushMessageProcessor.Result {
        val barcode: String by PushKeyStringDelegate(data, "id")
        val isSilent by PushKeyBooleanDelegate(data)

        // text and title are read only in this branch, so silent payloads may omit them.
        val notificationInfo = if (!isSilent) {
            val text: String by PushKeyStringDelegate(data)
            val title: String by PushKeyStringDelegate(data)
            createNotificationInfo().apply {
                visibility = barcode.hashCode()

                contentText = title
                bigText = text

                contentIntent = buildContentIntent(barcode)

                channelId = "com.norroria.welreza.client.android.NOTIFICATION_GROUP_CUSTOMS_PAYMENT"

                style = NotificationCompat.BigTextStyle().bigText(text)
            }
        } else {
            null
        }

        // For a silent push notificationInfo is null, but the event is still delivered.
        return Result(
            notificationInfo,
            NotificationEvents.CustomsPaymentRequiredEvent(barcode)
        )
    }

    /**
     * Back from CustomsPaymentActivity leads to the details and then to MainActivity. Any earlier
     * PendingIntent with the same request code, the barcode's hash, is canceled and rebuilt; two
     * barcodes with equal hashes would share it.
     */
    private fun buildContentIntent(barcode: String): PendingIntent? {
        return TaskStackBuilder.create(context)
            .addNextIntent(MainActivity.createIntent(context, 0))
            .addNextIntent(TrackedItemDetailsActivity.createDetailsIntent(context, barcode, true, true, false))
            .addNextIntent(CustomsPaymentActivity.createIntent(context, barcode))
            .markOpenedByPush()
            .getTaskStackPendingIntent(barcode.hashCode(), PendingIntent.FLAG_CANCEL_CURRENT)
    }

}
