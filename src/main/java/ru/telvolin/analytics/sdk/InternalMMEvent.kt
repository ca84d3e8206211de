/*
 * Holds one analytics event record; every field defaults to empty except timestamp, which takes a
 * new IdGenerator2.generateId() value each time an instance is built.
 */
package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo

@RestrictTo
data class InternalMmEvent(
    val timestamp: String = IdGenerator2.generateId(),
    val event: String = "",
    val eventType: String = "",
    val title: String = "",
    val crossLink: String = "",
    val stackTrace: String = "",
    val crashCause: String = "",
    val eventData: Map<String, Any?> = hashMapOf(),
    val ecosystemObject: Map<String, Any?> = hashMapOf(),
    val contentObject: Map<String, Any?> = hashMapOf(),
)
