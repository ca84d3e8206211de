/*
 * Runs EventCacheImpl over a Room database held in memory. Events are inserted, handed out in
 * pages, turned into one protobuf list request and deleted by id. When the store goes over its
 * limit the oldest events are dropped, and a metric table counts the dropped ones per session.
 */
package ru.telvolin.analytics.sdk

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase
import ru.telvolin.analytics.sdk.proto.ListMessageRequest

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventCacheImplTest {

    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AnalyticsDatabase::class.java)
        .allowMainThreadQueries().build()
    private val cache = EventCacheImpl(db.eventDao(), db.metricDao())

    /**
     * Each test event carries a session id, so removals can be counted per session.
     */
    private fun event(name: String, sid: String = "s1") =
        EmitterEvent(InternalEvent(InternalMmEvent(event = name), InternalMeta(session = InternalMetaSession(sid = sid))))

    @After
    fun close() = db.close()

    @Test
    fun eventsAreKeptThenBatchedOnceIntoARequest() = runBlocking {
        cache.insertEvents(listOf(event("open"), event("tap")))
        assertEquals(2, cache.countEvents())

        val page = cache.getEventsPage(10)
        // A page in flight is not handed out twice.
        assertTrue(cache.getEventsPage(10).isEmpty())

        // The page is serialized and parsed back, so the check covers the bytes themselves and not
        // only the builder.
        val request = ListMessageRequest.parseFrom(page.toListProto().toByteArray())
        assertEquals(listOf("open", "tap"), request.messageRequestList.map { it.parseEvent() })

        // The ids are passed as strings in an ArrayList, the form deleteByIds takes.
        cache.deleteByIds(ArrayList(page.map { it.eventId.toString() }))
        assertEquals(0, cache.countEvents())
    }

    @Test
    fun overTheLimitTheOldestGoAndAreCountedPerSession() = runBlocking {
        cache.insertEvents(listOf(event("a", "old"), event("b", "old"), event("c", "new")))

        // With 2 passed here, the store ends with the two newest events, "c" and the new "d". Both
        // dropped events came from session "old".
        cache.updateAttempts(event("d", "new"), 2)

        assertEquals(2, cache.countEvents())
        assertEquals(listOf("c", "d"), db.eventDao().getAllEvents().map { it.event.mmEvent.event })
        assertEquals(mapOf("old" to 2), db.metricDao().findSessions().associate { it.sessionId to it.countRemoved })
    }

    private fun ru.telvolin.analytics.sdk.proto.MessageRequest.parseEvent() = fromProto().mmEvent.event
}
