/*
 * Room DAO for the error_events table, where is_sending separates rows waiting for dispatch (0)
 * from rows already taken (1). insertEventRepeated bounds the table by deleting the lowest-id rows
 * before inserting. loadEventsWithTimestamps reads the unsent rows, marks them with the UPDATE
 * query and returns copies flagged true. Both run inside a single Room transaction.
 */
package ru.telvolin.analytics.sdk

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlin.math.absoluteValue
import kotlinx.coroutines.flow.Flow

@Dao
internal interface EventDao2 {
    @Insert
    suspend fun insertEvent(event: ErrorEventEntity): Long

    /**
     * Returns only rows not yet marked as sending, oldest id first.
     */
    @Query("SELECT * FROM error_events WHERE is_sending = 0 ORDER BY id ASC")
    suspend fun getEvents(): List<ErrorEventEntity>

    @Query("SELECT * FROM error_events")
    suspend fun getAllEvents(): List<ErrorEventEntity>

    @Query("SELECT * FROM error_events WHERE id IN (:ids)")
    suspend fun queryEventsByIds(ids: ArrayList<Long>): List<ErrorEventEntity>

    /**
     * Room re-emits this count whenever error_events changes, so observers see new inserts and
     * rows being flagged.
     */
    @Query("SELECT COUNT(*) FROM error_events WHERE is_sending = 0")
    fun observeEventCount(): Flow<Int>

    @Update
    suspend fun updateEvents(events: ArrayList<ErrorEventEntity>)

    @Query("SELECT COUNT(*) FROM error_events")
    suspend fun getEventCount(): Int

    @Query("DELETE FROM error_events")
    suspend fun deleteEvents()

    @Query("DELETE FROM error_events WHERE id IN (:ids)")
    suspend fun deleteByIds(ids: ArrayList<Long>)

    /**
     * Despite its name, this runs an UPDATE that sets is_sending to 1 for the given ids and
     * returns nothing.
     */
    @Query("UPDATE error_events SET is_sending = 1 WHERE id IN (:ids)")
    suspend fun getEventsByIds(ids: ArrayList<Long>)

    /**
     * Deletes only the row with the smallest id. The returned count is 1, or 0 when the table is
     * empty.
     */
    @Query("DELETE FROM error_events WHERE id = (SELECT MIN(id) FROM error_events)")
    suspend fun queryEventById(): Int

    @Transaction
    suspend fun insertEventRepeated(event: ErrorEventEntity, repeatCount: Int): Long {
        return EventDaoTransactions.insertEventsRepeatedly(this, event, repeatCount)
    }

    @Transaction
    suspend fun loadEventsWithTimestamps(): List<ErrorEventEntity> {
        return EventDaoTransactions.loadEventsWithTimestamps(this)
    }

    // Вынесение операций в отдельный класс для транзакций
    object EventDaoTransactions {
        // Перед вставкой вызывает queryEventById столько раз, на сколько число событий превышает repeatCount - 1
        @Transaction
        suspend fun insertEventsRepeatedly(
            dao: EventDao2,
            event: ErrorEventEntity,
            repeatCount: Int
        ): Long {
            val currentCount = dao.getEventCount()
            // Example: with repeatCount 100 and 105 stored rows, 105 − 99 = 6 oldest rows are
            // deleted, leaving 99, and the insert brings the total to 100. When the count is
            // already below repeatCount, the result is zero or negative and nothing is deleted.
            val requiredDeletions = currentCount - (repeatCount - 1)

            if (requiredDeletions > 0) {
                repeat(requiredDeletions.absoluteValue) {
                    dao.queryEventById()
                }
            }

            return dao.insertEvent(event)
        }

        // Помечает загруженные события флагом и передаёт их идентификаторы в getEventsByIds
        @Transaction
        suspend fun loadEventsWithTimestamps(dao: EventDao2): List<ErrorEventEntity> {
            val events = dao.getEvents()

            // Each copy keeps the first three fields and passes true as the fourth argument, so
            // callers receive rows already in their flagged state.
            val transformedEvents = events.map { event ->
                ErrorEventEntity(
                    event.event,
                    event.eventId,
                    event.attemptNumber,
                    true
                )
            }

            val eventIds = ArrayList(
                transformedEvents.map { it.eventId }
            )

            // The eventId values are used as the ids for the UPDATE. The read and this update
            // happen inside the transaction opened by the DAO's loadEventsWithTimestamps, so no
            // other transaction can interleave between them.
            dao.getEventsByIds(eventIds)

            return transformedEvents
        }
    }
}
