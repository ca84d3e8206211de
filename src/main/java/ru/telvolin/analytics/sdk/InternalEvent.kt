package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo

/**
 * Both parts have default instances, so InternalEvent() needs no arguments.
 */
@RestrictTo
data class InternalEvent(
    val mmEvent: InternalMmEvent = InternalMmEvent(),
    val meta: InternalMeta = InternalMeta()
)
