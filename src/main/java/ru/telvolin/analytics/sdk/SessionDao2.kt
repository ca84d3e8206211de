/*
 * Room DAO that keeps a per-session count of removed events in session_with_removed_event.
 * addCount raises a session's count, creating the row if needed. addCounts lowers counts and
 * deletes rows that reach zero. Both run as transactions, so each read-then-write happens as one
 * unit.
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
     * Counts rows in eventSessions, a different table from the one the other methods use.
     */
    @Query("SELECT COUNT(sessionId) FROM eventSessions")
    suspend fun getSessionCount(): Int

    @Query("SELECT * FROM session_with_removed_event")
    suspend fun findSessions(): List<SessionWithRemovedEventEntity>

    /**
     * REPLACE overwrites a row with a conflicting key, so addCount and addCounts use this method
     * as an upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSession(sessionWithCount: SessionWithRemovedEventEntity)

    @Delete
    suspend fun deleteSession(sessionWithCount: SessionWithRemovedEventEntity)

    @Query("SELECT * FROM session_with_removed_event WHERE sessionId = :sessionId LIMIT 1")
    suspend fun findSession(sessionId: String): SessionWithRemovedEventEntity?

    @Transaction
    suspend fun addCount(sessionId: String, countToAdd: Int) {
        val session = findSession(sessionId)
        // Existing row: the sessionIndex is kept and the counts are added, so 3 plus 2 becomes 5.
        // Otherwise a new row starts at countToAdd, with sessionIndex left at the entity's
        // default.
        val newSession = if (session != null) {
            SessionWithRemovedEventEntity(
                sessionId = session.sessionId,
                sessionIndex = session.sessionIndex,
                countRemoved = session.countRemoved + countToAdd
            )
        } else {
            SessionWithRemovedEventEntity(
                sessionId = sessionId,
                countRemoved = countToAdd
            )
        }
        insertSession(newSession)
    }


    @Transaction
    suspend fun addCounts(sessions: List<SessionWithRemovedEventEntity>) {
        // Sessions with no stored row are skipped.
        sessions.forEach { other ->
            val sessionInCache = findSession(other.sessionId)
            if (sessionInCache != null) {
                // A stored 5 minus 3 leaves 2, and the row is rewritten. Subtracting 5 or 7 gives
                // zero or less, and the row is deleted.
                val newRemoved = sessionInCache.countRemoved - other.countRemoved
                if (newRemoved <= 0) {
                    // все удалённые события уже учтены, запись о сессии больше не нужна
                    deleteSession(sessionInCache)
                } else {
                    val newSession = SessionWithRemovedEventEntity(
                        sessionId = sessionInCache.sessionId,
                        sessionIndex = sessionInCache.sessionIndex,
                        countRemoved = newRemoved
                    )
                    insertSession(newSession)
                }
            }
        }

    }
}
