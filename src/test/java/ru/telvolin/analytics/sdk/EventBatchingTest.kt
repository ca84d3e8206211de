/*
 * Checks the batching helpers on their own: the batch size chosen for each oversize state, the
 * retry delay, and the removal of sent events from the queue.
 */
package ru.telvolin.analytics.sdk

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class EventBatchingTest {

    @Test
    fun oversizeBackOffStepsDownTheBatchAndResetsOffline() {
        val config = Configuration2(forceBatchSizeEventsLimit = 500)
        var state: OversizeState = OversizeState.IdleState
        assertEquals(BatchSize.BASIC.size, resolveOversizeLimit(state, config, 20))
        // A long queue is sent in the forced (large) size while nothing is oversized.
        assertEquals(BatchSize.LARGE.size, resolveOversizeLimit(state, config, 501))

        // Each online step lowers the limit for a long queue, first to 10 and then to 1. One more
        // step closes, and going offline returns to idle.
        state = nextState(state, isOnline = true)
        assertEquals(10, resolveOversizeLimit(state, config, 501))
        state = nextState(state, isOnline = true)
        assertEquals(1, resolveOversizeLimit(state, config, 501))
        assertEquals(OversizeState.ClosedState, nextState(state, isOnline = true))
        assertEquals(OversizeState.IdleState, nextState(state, isOnline = false))
    }

    @Test
    fun retryDelayDoublesWithJitterUpToTheCap() {
        assertEquals(30L, computeBackoffDelay(null, 30L, 7200L))
        // From a previous delay of 1000, every one of 20 draws must fall between 2000 and 4000,
        // whatever the jitter.
        repeat(20) { assertTrue(computeBackoffDelay(1000L, 30L, 1_000_000L) in 2000L..4000L) }
        // Doubling 5000 gives 10000, which is above the cap, so the cap of 7200 comes back.
        assertEquals(7200L, computeBackoffDelay(5000L, 30L, 7200L))
    }

    @Test
    fun eventsSentEitherWayLeaveTheQueue() {
        val events = (1L..4L).map { EmitterEvent(InternalEvent(), eventId = it) }
        // Events 1 and 3 appear in the two sent lists, so 2 and 4 remain.
        val left = filterUnsent(events, listOf(events[0]), listOf(events[2]))
        assertEquals(listOf(2L, 4L), left.map { it.eventId })
    }
}
