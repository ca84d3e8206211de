/*
 * Stores error events for the emitter queue through EventDao2, converting EmitterEvent to
 * ErrorEventEntity and back. Every DAO call is wrapped so that a failure is logged or swallowed
 * instead of thrown, and the method returns a neutral value: zero for counts and an empty list for
 * pending events. Despite its name, addEvents deletes rows by id. updateAttemptNumber removes a
 * crash file name from the payload before storing the entity, then passes that name to the
 * settings source.
 */
package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import ru.telvolin.analytics.sdk.logger.Logger

@RestrictTo
internal class ErrorEventRepository(
    val errorEventDao: EventDao2,
    val cachedCrashesSource: SettingsSource,
) : EventQueue {

    override suspend fun storeEvents(events: List<EmitterEvent>) {
        try {
            val eventEntities = events.map {
                ErrorEventEntity(
                    event = it.event,
                    eventId = it.eventId,
                    attemptNumber = it.attemptNumber,
                    isSending = it.isSending
                )
            }

            errorEventDao.updateEvents(ArrayList(eventEntities))
        } catch (e: Throwable) {
            Logger.e("MTSA_ERRORS_CACHE", "Can't store errors", e)
        }
    }

    override suspend fun updateAttemptNumber(event: EmitterEvent, attemptNumber: Int) {
        try {
            // The crash file name travels in the event payload and is taken out before the event is stored
            val fileName = event.event.mmEvent.eventData["ma_cr_fn"] as? String
            // Example: eventData {"ma_cr_fn" to "a.txt", "x" to 1} is stored as {"x" to 1}; the
            // map minus operator builds a new map, so the caller's event keeps its payload.
            val stored = event.event.copy(mmEvent = event.event.mmEvent.copy(eventData = event.event.mmEvent.eventData - "ma_cr_fn"))

            val entity = ErrorEventEntity(
                event = stored,
                eventId = event.eventId,
                attemptNumber = event.attemptNumber,
                isSending = event.isSending
            )

            // The file name is handed on only when the DAO returns a non-negative value and the
            // name is non-null and non-empty. The entity keeps the event's own attemptNumber,
            // while the argument goes to the DAO separately.
            if (errorEventDao.insertEventRepeated(entity, attemptNumber) >= 0 &&
                fileName != null &&
                fileName.isNotEmpty()
            ) {
                cachedCrashesSource.isEnabled(fileName)
            }
        } catch (e: Throwable) {
            Logger.e("MTSA_ERRORS_CACHE", "Can't update attempts", e)
        }
    }

    override suspend fun clearEvents() {
        try {
            // Unlike the other methods, a failure here is not logged.
            errorEventDao.deleteEvents()
        } catch (e: Throwable) {
            // silently return
        }
    }

    /** Removes the sent errors, by id. */
    override suspend fun addEvents(newEvents: ArrayList<Long>) {
        try {
            errorEventDao.deleteByIds(newEvents)
        } catch (e: Throwable) {
            Logger.e("MTSA_ERRORS_CACHE", "Can't delete errors by ids", e)
        }
    }

    override suspend fun countEvents(): Int {
        return try {
            errorEventDao.getEventCount()
        } catch (e: Throwable) {
            Logger.e("MTSA_ERRORS_CACHE", "Can't count errors", e)
            0
        }
    }

    override suspend fun getPendingEvents(): List<EmitterEvent> {
        return try {
            errorEventDao.getEvents().map {
                EmitterEvent(
                    event = it.event,
                    eventId = it.eventId,
                    attemptNumber = it.attemptNumber,
                    isSending = it.isSending
                )
            }
        } catch (e: Throwable) {
            Logger.e("MTSA_ERRORS_CACHE", "parse error", e)
            listOf()
        }
    }

    override fun observeCount(): Flow<Int> {
        // If the upstream count flow fails, a single 0 is emitted and the flow then completes, so
        // collectors get no further updates.
        return errorEventDao.observeEventCount().catch {
            emit(0)
        }
    }
}
