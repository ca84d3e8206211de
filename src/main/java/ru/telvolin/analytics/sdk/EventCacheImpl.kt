/*
 * Wraps an event DAO and a session DAO behind the EventDao interface so that storage failures do
 * not reach callers: every suspend operation catches any Throwable, logs it (except deleteAll) and
 * returns a neutral value such as 0 or an empty list. The two extension functions at the end
 * convert between entities and EmitterEvent by copying the same four fields in order. Only
 * updateAttempts is serialized through the mutex.
 */
package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.telvolin.analytics.sdk.logger.Logger

@RestrictTo
internal class EventCacheImpl(
    private val commonEventDao: EventDao4,
    private val sessionWithRemovedEventDao: SessionDao2,
) : EventDao {

    /**
     * Held only inside updateAttempts, so concurrent attempt updates do not interleave their
     * count-and-forward steps; the other methods run unguarded.
     */
    private val mutex = Mutex()

    override suspend fun countEvents(): Int {
        return try {
            commonEventDao.countEvents()
        } catch (th: Throwable) {
            Logger.e("MTSA_EVENTS_CACHE", "Can't count events", th)
            return 0
        }
    }

    override suspend fun getEventsPage(limit: Int): List<EmitterEvent> {
        return try {
            val result = commonEventDao.loadEventsBatch(limit).map { it.toAdEvent() }
            return result
        } catch (th: Throwable) {
            Logger.e("MTSA_EVENTS_CACHE","Parse error", th)
            emptyList()
        }
    }
    override suspend fun insertEvents(events: List<EmitterEvent>) {
        try {
            // Inserts one event at a time; if one insert fails, the earlier ones stay stored and
            // the rest are skipped.
            events.forEach { commonEventDao.insertEvent(it.toEventEntity()) }
        } catch (th: Throwable) {
            Logger.e("MTSA_EVENTS_CACHE", "Can't insert events", th)
        }
    }

    override suspend fun deleteByIds(eventIds: ArrayList<String>) {
        try {
            // Ids must be decimal numbers: toLong throws on an id like "abc", which is caught and
            // logged, so nothing is deleted.
            commonEventDao.deleteByIds(ArrayList(eventIds.map { it.toLong() }))
        } catch (th: Throwable) {
            Logger.e("MTSA_EVENTS_CACHE", "Can't delete events by ids", th)
        }
    }

    override suspend fun updateEvents(events: List<EmitterEvent>) {
        try {
            // Every event is stored with isSending reset to false.
            commonEventDao.updateEvents(ArrayList(events.map { it.copy(isSending = false).toEventEntity() }))
        } catch (th: Throwable) {
            Logger.e("MTSA_EVENTS_CACHE", "Can't update events", th)
        }
    }

    override suspend fun deleteAll() {
        try {
            commonEventDao.deleteAll()
        } catch (th: Throwable) {
            // Failures are silently ignored.
        }
    }

    override suspend fun updateAttempts(event: EmitterEvent, countAttempt: Int) {
        try {
            mutex.withLock {
                // Counts of removed events per session are forwarded to the session DAO.
                val list = commonEventDao.countEventsByFlow(event.toEventEntity(), countAttempt)
                // Each map entry's key and value are passed to addCount.
                list.forEach {
                    sessionWithRemovedEventDao.addCount(it.key, it.value)
                }
            }
        }catch (th: Throwable){
            Logger.e("MTSA_EVENTS_CACHE", "Can't update attempts", th)
        }

    }

    /**
     * On an upstream error the flow emits 0 and then completes.
     */
    override fun observeCount(): Flow<Int> = commonEventDao
        .observeEventCount()
        .catch { emit(0) }

}

internal fun CommonEventEntity.toAdEvent() = EmitterEvent(event, eventId, attemptNumber, isSending)

internal fun EmitterEvent.toEventEntity() = CommonEventEntity(event, eventId, attemptNumber, isSending)
