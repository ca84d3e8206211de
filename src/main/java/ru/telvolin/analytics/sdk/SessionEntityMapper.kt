/*
 * Copies the three fields one to one between the session model and its Room entity, in both
 * directions.
 */
package ru.telvolin.analytics.sdk

internal fun SessionWithRemovedEventEntity.toSessionModel() = SessionWithRemovedEvent(
    sessionId = sessionId, sessionIndex = sessionIndex, countRemoved = countRemoved
)

internal fun SessionWithRemovedEvent.toSessionEntity() = SessionWithRemovedEventEntity(
    sessionId = sessionId, sessionIndex = sessionIndex, countRemoved = countRemoved
)
