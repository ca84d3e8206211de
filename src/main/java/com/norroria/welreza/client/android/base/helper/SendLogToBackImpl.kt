/*
 * Builds a small string map for each screen event and queues it with the guaranteed delivery
 * helper. The three public methods differ only in which keys they fill and in the url suffix or
 * message they add.
 */
package com.norroria.welreza.client.android.base.helper

import ru.welreza.android.domain.helper.SendLogToBack
import ru.welreza.android.domain.provider.GuaranteedDeliveryHelper

class SendLogToBackImpl(
    private val guaranteedDeliveryHelper: GuaranteedDeliveryHelper
) : SendLogToBack {
    override fun sendLog(url: String, viewType: String) {
        val urlResult: String = url ?: "Url is not initialized"
        send(mapOf("view" to viewType, "url" to urlResult))
    }

    override fun sendLogName(viewType: String) {
        // The url comes from the view type, so view "cart" sends url "cart/cancel" and a fixed
        // back-button message under "justLog".
        send(mapOf("view" to viewType, "url" to "${viewType}/cancel", "justLog" to "User click on back button"))
    }

    override fun sendLogWithTag(viewType: String, message: String) {
        val messageResult: String = message ?: "Cause message is not initialized"
        // Same shape as sendLogName but with a "/failure" suffix, and the caller's message becomes
        // the "justLog" value.
        send(mapOf("view" to viewType, "url" to "${viewType}/failure", "justLog" to messageResult))
    }

    private fun send(body: Map<String, String>) {
        guaranteedDeliveryHelper.enqueueDelivery(body)
    }

    private companion object {
    }
}
