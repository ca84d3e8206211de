/*
 * Pairs an event with its stored id, attempt number and sending flag.
 */
package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo

@RestrictTo
data class EmitterEvent(
    val event: InternalEvent,
    val eventId: Long = 0,
    val attemptNumber: Long = 0,
    val isSending: Boolean = false
)
