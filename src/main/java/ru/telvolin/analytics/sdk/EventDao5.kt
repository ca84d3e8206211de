/*
 * Room data access for the events table. Writes go through countEventsByName, which evicts the
 * oldest rows before inserting the new one. Reads go through getEventsLimited, which returns the
 * newest rows and flags them in progress. Both run as transactions, so other writes cannot
 * interleave with the count, deletions and insert, or with the select and flag. observeEventCount
 * exposes the row count as a Flow that Room re-emits when the table changes.
 */
package ru.telvolin.analytics.sdk

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import kotlin.math.abs

@Dao
internal interface EventDao5 {

    @Insert
    suspend fun insertEvent(event: EcommerceEventEntity)

    @Query("SELECT * FROM events ORDER BY eventId DESC LIMIT :limit")
    suspend fun selectEventsByLimit(limit: Int) : List<EcommerceEventEntity>

    @Query("SELECT * FROM events WHERE eventId IN (:ids)")
    suspend fun selectEventsIn(ids: ArrayList<Long>): List<EcommerceEventEntity>

    // Flags the given events as taken for processing
    @Query("UPDATE events SET inProgress = 1 WHERE eventId IN (:ids)")
    suspend fun markEventsInProgress(ids: ArrayList<Long>)

    @Update
    suspend fun updateEvents(events: ArrayList<EcommerceEventEntity>)

    @Query("SELECT COUNT(*) FROM events")
    fun observeEventCount(): Flow<Int>

    /**
     * Returns how many evicted rows belonged to each session id. The map is empty when nothing was
     * evicted.
     */
    @Transaction
    suspend fun countEventsByName(event: EcommerceEventEntity, limit: Int): HashMap<String, Int> {
        val removedBySession = HashMap<String, Int>()
        // Leaves room for exactly one new row. With limit 100 and 105 stored, overflow is 6, so
        // six oldest rows are removed and the insert leaves 100. With 50 stored, overflow is
        // negative and nothing is removed.
        val overflow = countEvents() - (limit - 1)
        if (overflow > 0) {
            // Drops the oldest events so that the new one fits into the limit
            repeat(abs(overflow)) {
                val removed = getFirstEvent()
                if (removed != null) {
                    val sid = removed.event.meta.session.sid
                    removedBySession[sid] = (removedBySession[sid] ?: 0) + 1
                }
            }
        }
        insertEvent(event)
        return removedBySession
    }

    @Query("SELECT * FROM events ORDER BY eventId ASC LIMIT 1")
    suspend fun selectFirstEvent(): EcommerceEventEntity?

    // Transactions
    @Transaction
    suspend fun getFirstEvent(): EcommerceEventEntity? {
        // Deletes the row with the lowest eventId and returns it, or returns null on an empty
        // table, which turns extra eviction rounds into no-ops.
        val first = selectFirstEvent() ?: return null
        deleteEvent(first)
        return first
    }

    @Transaction
    suspend fun getEventsLimited(limit: Int): List<EcommerceEventEntity> {
        // Selects the highest eventIds first. The returned copies carry true as their last
        // constructor argument, while the stored rows are flagged by markEventsInProgress in the
        // same transaction.
        val events = selectEventsByLimit(limit).map {
            EcommerceEventEntity(it.event, it.eventId, it.attemptNumber, true)
        }
        markEventsInProgress(events.mapTo(ArrayList(events.size)) { it.eventId })
        return events
    }

    @Query("SELECT COUNT(*) FROM events")
    suspend fun countEvents(): Int

    @Delete
    suspend fun deleteEvent(event: EcommerceEventEntity)

    @Query("SELECT * FROM events ORDER BY eventId DESC limit 1")
    suspend fun selectLatestEvent(): EcommerceEventEntity?
}
