/*
 * Turns an attest push into an event and never a notification. Both keys must be present: a
 * missing one throws IllegalArgumentException before any event is built, so the caller gets no
 * Result at all.
 */
package com.norroria.welreza.client.android.base.gcm.processing.impl

import android.content.Context
import com.norroria.welreza.client.android.base.event.notification.NotificationEvents
import com.norroria.welreza.client.android.base.gcm.processing.PushMessageProcessor

class AttestProcessor(context: Context) : PushMessageProcessor(context) {
    public override fun process(data: Map<String, String>): Result {
        val pushNonce: String = data[AttestProcessor.PUSH_NONCE]
            ?: throw IllegalArgumentException("$PUSH_NONCE is null")
        val pushCode: String = data[AttestProcessor.PUSH_CODE]
            ?: throw IllegalArgumentException("$PUSH_CODE is null")
        val attestEvent: NotificationEvents.AttestEvent = NotificationEvents.AttestEvent(pushNonce, pushCode)
        // The notification part is null, so only the event carries the data onward; for example
        // {"pushNonce":"n1","pushCode":"c1"} yields AttestEvent("n1", "c1").
        return Result(null, attestEvent)
    }

    companion object {
        private const val PUSH_NONCE = "pushNonce"
        private const val PUSH_CODE = "pushCode"
    }
}
