/*
 * Pairs an emitter event with an optional Long id carried alongside it.
 */
package ru.telvolin.analytics.sdk

internal data class RichEmitterEvent(
    val event: EmitterEvent,
    val eventIdWithSessionRemovedEvent: Long?,
)
