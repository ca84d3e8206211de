/*
 * A Room DAO that stores, for each sessionId, a pipe-joined string of event ids in
 * session_with_removed_event. addToSession and upsertSessions each run as one transaction. Each
 * reads the current row, deletes it and inserts a merged row, so the delete and the insert commit
 * together.
 */
package ru.telvolin.analytics.sdk

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
internal interface SessionDao2 {
    /**
     * A conflicting insert is skipped rather than replacing the row, so the update paths below
     * delete the old row before they insert the new one.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertSession(entity: SessionWithRemovedEventEntity): Long?

    @Delete
    suspend fun deleteSession(entity: SessionWithRemovedEventEntity): Int?

    @Query("SELECT * FROM session_with_removed_event WHERE sessionId =:sessionId")
    suspend fun findSession(sessionId: String): List<SessionWithRemovedEventEntity?>?

    @Query("SELECT * FROM session_with_removed_event")
    suspend fun getSessionCount(): List<SessionWithRemovedEventEntity?>?

    @Transaction
    suspend fun addToSession(sessionId: String, eventId: Int) {
        val session = findSession(sessionId)?.firstOrNull()
        if (session == null) {
            val newEventIds = listOf(eventId)
            val encodedIds = newEventIds.joinToString("|")
            val _item: SessionWithRemovedEventEntity = SessionWithRemovedEventEntity(sessionId, encodedIds)
            insertSession(_item)
        } else {
            // Appends to the stored list, so "3|7" with eventId 9 becomes "3|7|9".
            val eventIds = session.value?.split("|")?.toMutableList()
            eventIds!!.add(eventId.toString())
            val updatedValue = eventIds.joinToString("|")
            deleteSession(session)
            insertSession(session.copy(value = updatedValue))
        }

    }

    @Transaction
    suspend fun upsertSessions(sessions: ArrayList<SessionWithRemovedEventEntity>) {
        for ((sessionId, value) in sessions) {
            val session = findSession(sessionId)?.firstOrNull()
            if (session == null) {
                val _item: SessionWithRemovedEventEntity = SessionWithRemovedEventEntity(sessionId, value)
                insertSession(_item)
            } else {
                deleteSession(session)
                val eventIds = value!!.split("|").toMutableList()
                // Puts the incoming ids before the stored ones and sorts them as strings, so "10"
                // comes before "9". Duplicates are kept.
                eventIds.addAll(session.value?.split("|") as Collection<String>)
                eventIds.sort()
                val sortedValue = eventIds.joinToString("|")
                insertSession(SessionWithRemovedEventEntity(sessionId, sortedValue))
            }
        }
    }
}
