/*
 * Room data access for per-session counters of removed ecommerce items. Two transactional helpers
 * adjust the counts: upsertSessionCount adds to a stored count. mergeSessions subtracts counts
 * supplied by the caller and deletes rows that fall to zero or below.
 */
package ru.telvolin.analytics.sdk

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
internal interface SessionDao {
    @Query("SELECT * FROM table_remove_ecommerce_counter")
    suspend fun findSessions(): List<SessionWithRemovedEcommerceEntity>

    /**
     * The id is matched with LIKE, so '%' or '_' inside an id act as wildcards.
     */
    @Query("SELECT * FROM table_remove_ecommerce_counter WHERE sessionId LIKE :sessionId")
    suspend fun findSession(sessionId: String): SessionWithRemovedEcommerceEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSession(session: SessionWithRemovedEcommerceEntity): Long

    @Delete
    suspend fun deleteSession(session: SessionWithRemovedEcommerceEntity)

    @Transaction
    @JvmSuppressWildcards
    suspend fun mergeSessions(list: List<SessionWithRemovedEcommerceEntity>) {
        for (data in list) {
            findSession(data.sessionId)?.let { toMerge ->
                val diff = toMerge.countRemoved - data.countRemoved
                // Example: stored 5 with incoming 3 rewrites the row with 2. Incoming 5 or more
                // deletes the row. Ids with no stored row are skipped.
                if (diff <= 0) {
                    deleteSession(toMerge)
                } else {
                    // Keeps the stored sessionIndex and relies on the REPLACE strategy to
                    // overwrite the existing row.
                    insertSession(SessionWithRemovedEcommerceEntity(toMerge.sessionId, toMerge.sessionIndex, diff))
                }
            }
        }
    }

    /**
     * The read and the write run inside one database transaction. This way no other write lands
     * between findSession and insertSession.
     */
    @Transaction
    @JvmSuppressWildcards
    suspend fun upsertSessionCount(sessionId: String, countRemoved: Int) {
        val old = findSession(sessionId)
        val countRemovedFornew = if (old != null) {
            old.countRemoved + countRemoved
        } else {
            countRemoved
        }
        val newEntety = if (old != null) {
            SessionWithRemovedEcommerceEntity(old.sessionId, old.sessionIndex, countRemovedFornew)
        } else {
            // Without an existing row, the count starts at the given value and sessionIndex takes
            // the entity's default.
            SessionWithRemovedEcommerceEntity(sessionId = sessionId, countRemoved = countRemovedFornew)
        }
        insertSession(newEntety)
    }
}
