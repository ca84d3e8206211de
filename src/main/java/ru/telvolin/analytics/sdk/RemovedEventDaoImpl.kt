/*
 * Keeps one row per session in session_with_removed_event and reads it back through Room. Reads
 * acquire a RoomSQLiteQuery and run it through CoroutinesRoom.execute with a cancellation signal,
 * either with an inline callable or a callable that receives this DAO. Inserts and deletes run as
 * write transactions through callables that use this DAO's adapters. addCount and addCounts run
 * the SessionDao2 defaults inside withTransaction, so everything those defaults read and write
 * happens in one transaction.
 */
package ru.telvolin.analytics.sdk

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.room.withTransaction
import java.util.concurrent.Callable
import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase

/** Room implementation of [SessionDao2] over the session_with_removed_event table. */
internal class RemovedEventDao(analyticsDatabase: AnalyticsDatabase) : SessionDao2 {
    @JvmField val database: RoomDatabase = analyticsDatabase
    @JvmField val insertAdapter = SessionWithRemovedEventInsertAdapter(analyticsDatabase)
    @JvmField val deleteAdapter = SessionWithRemovedEventDeleteAdapter(analyticsDatabase)

    /**
     * COUNT(sessionId) counts only rows whose sessionId is not null. It still yields one row on an
     * empty table, and the else branch gives 0 if the cursor is empty.
     */
    override suspend fun getSessionCount(): Int {
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(sessionId) FROM session_with_removed_event", 0)
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), Callable {
            // The cursor is read directly rather than copied (false), and it is closed in the
            // finally below.
            val cursor = query(database, query, false, null)
            try {
                if (cursor.moveToFirst()) cursor.getInt(0) else 0
            } finally {
                // Both run even when reading the cursor throws. Once released, the query goes back
                // to Room's pool and must not be used again.
                cursor.close()
                query.release()
            }
        })
    }

    override suspend fun findSessions(): List<SessionWithRemovedEventEntity> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM session_with_removed_event", 0)
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), SessionWithRemovedEventQueryCallable(this, query))
    }

    override suspend fun insertSession(sessionWithCount: SessionWithRemovedEventEntity) {
        CoroutinesRoom.execute(database, true, SessionWithRemovedEventInsertCallable(this, sessionWithCount))
    }

    override suspend fun deleteSession(sessionWithCount: SessionWithRemovedEventEntity) {
        CoroutinesRoom.execute(database, true, SessionWithRemovedEventHandleCallable(this, sessionWithCount))
    }

    override suspend fun findSession(sessionId: String): SessionWithRemovedEventEntity? {
        // LIMIT 1 returns at most one row even if several share the id. No match gives null.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM session_with_removed_event WHERE sessionId = ? LIMIT 1", 1)
        query.bindString(1, sessionId)
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), SessionLoader(this, query))
            as SessionWithRemovedEventEntity?
    }

    /**
     * The SessionDao2 default runs inside one Room transaction, so its steps apply together or not
     * at all.
     */
    override suspend fun addCount(sessionId: String, countToAdd: Int) =
        database.withTransaction { super.addCount(sessionId, countToAdd) }

    override suspend fun addCounts(sessions: List<SessionWithRemovedEventEntity>) =
        database.withTransaction { super.addCounts(sessions) }
}
