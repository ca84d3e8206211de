/*
 * Holds an event and its metadata, and exposes its payload and two flags that depend on the event
 * type.
 */
package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo

@RestrictTo
data class InternalEvent(
    val mmEvent: InternalMmEvent = InternalMmEvent(),
    val meta: InternalMeta = InternalMeta()
) {
    /**
     * Copies the content object and drops null-valued entries, so the payload never contains null
     * values.
     */
    fun toPayload(): HashMap<String, Any> = HashMap(mmEvent.contentObject.filterValues { it != null }.mapValues { it.value!! })

    /**
     * True for exactly three types: "error", "sdk_error" and "custom_error".
     */
    val accessToAnyApp: Boolean
        get() = mmEvent.eventType == "error" || mmEvent.eventType == "sdk_error" || mmEvent.eventType == "custom_error"

    /**
     * Both the type "log" and the name "log_fp" must match.
     */
    val asyncSendingMode: Boolean
        get() = mmEvent.eventType == "log" && mmEvent.event == "log_fp"
}
