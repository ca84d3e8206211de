/*
 * Wraps one EmitterEvent as an error value with value equality.
 */
package ru.telvolin.analytics.sdk

data class RichEmitterError(
    val event: EmitterEvent
)
