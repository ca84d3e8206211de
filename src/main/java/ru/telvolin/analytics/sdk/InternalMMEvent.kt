package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo

/**
 * Every field has a default, and timestamp gets a fresh IdGenerator value per construction.
 */
@RestrictTo
internal data class InternalMMEvent(
    val timestamp: String = IdGenerator.generate(),
    val event: String = "",
    val eventType: String = "",
    val title: String = "",
    val crossLink: String = "",
    val stackTrace: String = "",
    val crashCause: String = "",
    val eventData: HashMap<String, Any> = hashMapOf(),
    val ecosystemObject: HashMap<String, Any> = hashMapOf(),
    val contentObject: HashMap<String, Any> = hashMapOf(),
)
