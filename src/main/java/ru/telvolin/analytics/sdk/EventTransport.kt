/*
 * Every DAO call is wrapped so that a failure is logged, or for clearing and counting just
 * swallowed, and the caller gets an empty or zero result instead of an exception. Only storing
 * under the limit is serialized by the mutex, so two concurrent stores cannot both trim against
 * the same count. One private mapper builds the entities, and loading reads them back field by
 * field.
 */
package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.telvolin.analytics.sdk.logger.Logger

/** The e-commerce events' store over the Room DAOs, the twin of EventCacheImpl. */
@RestrictTo
internal class EventTransport(
    private val ecommerceEventDao: EventDao5,
    private val sessionWithRemovedEcommerceDao: SessionDao,
) : EventDao3 {

    private val mutex = Mutex()

    /**
     * A failing count flow emits 0 once and then completes instead of passing the error on.
     */
    override fun observeCount(): Flow<Int> = ecommerceEventDao.observeEventCount().catch { emit(0) }

    /** Stores the events again under their ids, marked as not being sent. */
    override suspend fun insertAll(arrayList: ArrayList<EmitterEvent>) {
        try {
            // A failure ends the loop, so events before the failing one stay stored and the rest
            // are not inserted.
            arrayList.forEach { ecommerceEventDao.insertEvent(it.copy(isSending = false).toEcommerceEntity()) }
        } catch (th: Throwable) {
            Logger.e("MTSA_ECOMM_CACHE", "Can't insert events", th)
        }
    }

    override suspend fun loadEvents(batchSize: Int): List<EmitterEvent> = try {
        // Up to batchSize events come back in the DAO's order, each with its sending flag as
        // stored.
        ecommerceEventDao.getEventsLimited(batchSize).map { EmitterEvent(it.event, it.eventId, it.attemptNumber, it.isSending) }
    } catch (th: Throwable) {
        Logger.e("MTSA_ECOMM_CACHE", "Parse error", th)
        emptyList()
    }

    /** Stores the event, dropping the oldest beyond attemptNumber events; the drops are counted per session. */
    override suspend fun updateAttempt(adEvent: EmitterEvent, attemptNumber: Int) {
        try {
            mutex.withLock {
                // The DAO returns a map from session to the number of that session's events it
                // removed, and each entry is written through upsertSessionCount.
                ecommerceEventDao.countEventsByName(adEvent.toEcommerceEntity(), attemptNumber).forEach {
                    sessionWithRemovedEcommerceDao.upsertSessionCount(it.key, it.value)
                }
            }
        } catch (th: Throwable) {
            Logger.e("MTSA_ECOMM_CACHE", "Can't update attempts", th)
        }
    }

    override suspend fun deleteEvents(events: List<EmitterEvent>) {
        try {
            events.forEach { ecommerceEventDao.deleteEvent(it.toEcommerceEntity()) }
        } catch (th: Throwable) {
            Logger.e("MTSA_ECOMM_CACHE", "Can't delete events", th)
        }
    }

    override suspend fun clearEvents() {
        try {
            // The loop ends only when getFirstEvent returns null or throws, and a throw leaves
            // whatever rows remain.
            while (ecommerceEventDao.getFirstEvent() != null) Unit
        } catch (th: Throwable) {
            // Failures are silently ignored.
        }
    }

    override suspend fun countEvents(): Int = try {
        ecommerceEventDao.countEvents()
    } catch (th: Throwable) {
        // Any DAO failure reads as an empty store.
        0
    }

    private fun EmitterEvent.toEcommerceEntity() = EcommerceEventEntity(event, eventId, attemptNumber, isSending)
}
