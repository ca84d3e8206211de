/*
 * Runs Emitter over a Room database held in memory and checks which store each kind of event lands
 * in, and that the senders are held back while events keep arriving. One FlushTrigger stub stands
 * in for all three senders and records each flag it is passed. The list is guarded by synchronized
 * because the test reads it while the emitter's coroutines may still be adding to it.
 */
package ru.telvolin.analytics.sdk

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmitterTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * allowMainThreadQueries lets the blocking test thread run the store calls. The database is
     * closed after each test.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AnalyticsDatabase::class.java).allowMainThreadQueries().build()
    private val events = EventCacheImpl(db.eventDao(), db.metricDao())
    private val errors = ErrorEventRepository(db.logDao(), CrashFileProvider(context, ElapsedRealtimeClock()))
    private val ecommerce = EventTransport(db.profileDao(), db.screenDao())
    private val flushes = mutableListOf<Boolean>()
    private val sender = object : FlushTrigger {
        override suspend fun flush(flag: Boolean) = synchronized(flushes) { flushes += flag; Unit }
    }

    @After
    fun close() = db.close()

    private fun event(type: String) = InternalEvent(InternalMmEvent(event = type, eventType = type))

    @Test
    fun eachEventIsKeptInTheStoreOfItsKindAndHoldsTheSendersBackUntilIdle() = runBlocking {
        val emitter = Emitter(sender, sender, sender, events, errors, ecommerce, ConfigRepository(), DefaultDispatcherProvider(), ElapsedRealtimeClock())

        listOf("event", "error", "ecommerce_ga4", "screenview").forEach { emitter.handle(event(it)) }

        // Two of the four events go to the event cache, and one each goes to the error store and
        // the ecommerce store.
        assertEquals(2, events.countEvents())
        assertEquals(1, errors.countEvents())
        assertEquals(1, ecommerce.countEvents())
        // The idle wait restarts: the three senders are told it is not yet time to send.
        withTimeout(5_000) { while (synchronized(flushes) { flushes.count { !it } } < 3) delay(20) }
        // No flag may be true, because no sender was told to send at once.
        assertEquals(emptyList<Boolean>(), synchronized(flushes) { flushes.filter { it } })
    }
}
