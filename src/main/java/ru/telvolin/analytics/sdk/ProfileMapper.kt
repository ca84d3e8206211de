/*
 * Converts between SessionWithRemovedEcommerceEntity and SessionWithRemovedEvent by copying
 * session id, index and removed count in order.
 */
package ru.telvolin.analytics.sdk

internal fun SessionWithRemovedEcommerceEntity.toProfileRecord(): SessionWithRemovedEvent =
    SessionWithRemovedEvent(sessionId, sessionIndex, countRemoved)

internal fun SessionWithRemovedEvent.toProfileSnapshot(): SessionWithRemovedEcommerceEntity =
    SessionWithRemovedEcommerceEntity(sessionId, sessionIndex, countRemoved)
