/*
 * Handles a tracked-item status push by reading the payload and building a notification unless the
 * push is silent. It confirms receipt when the payload carries both subType and guid, then starts
 * a refresh of that item through GetRecentTrackedItem. The notification opens the item's details
 * screen above MainActivity. The returned Result pairs the notification info with a
 * TrackedItemStatusEvent for the same barcode.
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
import ru.welreza.android.domain.push.ConfirmPushService
import ru.welreza.android.domain.usecase.ti.GetRecentTrackedItem
import ru.welreza.android.domain.usecase.ti.TrackedItemArgs

@Singleton
class TrackingItemStatusChangedPushMessageProcessor(
    context: Context,

    private val mGetRecentTrackedItem: GetRecentTrackedItem,

    private val confirmPushService: ConfirmPushService
): PushMessageProcessor(context) {


    companion object {
        /**
         * The barcode comes from the "id" payload key rather than a key named after the property.
         */
        private const val BARCODE_KEY = "id"
    }

    /**
     * Builds a two-entry back stack, so backing out of the details screen lands on MainActivity.
     * The barcode hash is the request code, so a later push for the same barcode reuses it, and
     * FLAG_CANCEL_CURRENT cancels the earlier matching PendingIntent before creating the new one.
     */
    private fun buildDetailsPendingIntent(barcode: String): PendingIntent? =
        TaskStackBuilder.create(context).apply {
            addNextIntent(MainActivity.createIntent(context, 0))
            addNextIntent(
                TrackedItemDetailsActivity.createDetailsIntent(context, barcode, true, true, false)
            )
            markOpenedByPush()
        }.getTaskStackPendingIntent(
            requestCode = barcode.hashCode(),
            flags = PendingIntent.FLAG_CANCEL_CURRENT
        )


    override fun process(data: Map<String, String>): Result {
        // Property names double as the push payload keys
        val subType: String? by PushKeyStringDelegate(data)
        val guid: String? by PushKeyStringDelegate(data)
        val barcode: String by PushKeyStringDelegate(data, BARCODE_KEY)
        val isSilent: Boolean by PushKeyBooleanDelegate(data)
        // Silent pushes yield null notification info, and text and title are read from the payload
        // only on the non-silent branch.
        val notificationInfo =
            if (!isSilent) {
                val text: String by PushKeyStringDelegate(data)
                val title: String by PushKeyStringDelegate(data)
                createNotificationInfo().apply {
                    // This is the same barcode hash used as the PendingIntent request code.
                    visibility = barcode.hashCode()
                    contentText = title
                    bigText = text
                    channelId = "com.norroria.welreza.client.android.TRACKING_STATUS_CHANGED"
                    contentIntent = buildDetailsPendingIntent(barcode)
                    style = NotificationCompat.BigTextStyle().bigText(text)
                }
            } else {
                null
            }

        // Confirmation is sent only when both subType and guid are present, and broadcastId may be
        // null.
        subType?.also { resultSubType ->
            guid?.also { guid ->
                val broadcastId: String? by PushKeyStringDelegate(data)
                confirmPushService.confirmPush(guid, resultSubType, broadcastId, "подтверждение TrackingItemStatusChanged")
            }
        }

        // This subscribes with no handlers and discards the subscription, so the refresh is not
        // awaited before returning.
        mGetRecentTrackedItem.setArgs(TrackedItemArgs.of(barcode, false)).createObservable().subscribe()

        return Result(notificationInfo, NotificationEvents.TrackedItemStatusEvent(barcode))
    }
}
