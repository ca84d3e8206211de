/*
 * Helpers for event batching that compute the retry backoff, move between online states, choose a
 * batch size and drop events that were already sent.
 */
package ru.telvolin.analytics.sdk

import kotlin.math.abs
import kotlin.random.Random

// Doubles the previous delay and adds a random jitter of up to the same amount, capped at max.
internal fun computeBackoffDelay(current: Long?, base: Long, max: Long): Long {
    // When current is 500, doubled is 1000 and the result falls between 1000 and 2000 before the
    // cap. A null current yields base.
    val delayMs = current?.let {
        val doubled = abs(it) * 2
        (0L..doubled).random(Random.Default) + doubled
    } ?: base
    return minOf(delayMs, max)
}

/**
 * Going offline always resets to IdleState. While online, Idle moves to Active, Active moves to
 * Closed, and Closed stays Closed.
 */
internal fun nextState(currentState: OversizeState, isOnline: Boolean): OversizeState = when {
    !isOnline -> OversizeState.IdleState
    currentState is OversizeState.ClosedState -> currentState
    currentState is OversizeState.ActiveState -> OversizeState.ClosedState
    currentState is OversizeState.IdleState -> OversizeState.ActiveState
    else -> currentState
}

internal fun toMillisPlus(seconds: Long, millis: Long): Long = seconds * 1_000 + millis

/**
 * Idle uses the forced batch size only when outgoingCount is above forceBatchSizeEventsLimit.
 * Active always gets 10 and Closed always gets 1.
 */
internal fun resolveOversizeLimit(oversizeState: OversizeState, config: Configuration2, outgoingCount: Int): Int {
    return when (oversizeState) {
        is OversizeState.IdleState -> if (outgoingCount > config.forceBatchSizeEventsLimit) config.forcedBatchSize.size else config.batchSize.size
        is OversizeState.ActiveState -> 10
        is OversizeState.ClosedState -> 1
    }
}

/**
 * Drops every event whose eventId is in either sent list and returns copies of the rest in their
 * original order.
 */
internal fun filterUnsent(events: List<EmitterEvent>, sentWithSuccess: List<EmitterEvent>, sentWithFailure: List<EmitterEvent>): ArrayList<EmitterEvent> {
    val ids = events
        .filterNot { it.eventId in sentWithFailure.map { it.eventId }.toSet() }
        .filterNot { it.eventId in sentWithSuccess.map { it.eventId }.toSet() }
    return ArrayList(ids.map { it.copy() })
}
