/*
 * Room-backed SessionDao for the session_with_removed_ecommerce table. Single inserts and deletes
 * run through CoroutinesRoom.execute, with callables that receive this DAO. Reads acquire a
 * RoomSQLiteQuery and run with a cancellation signal. Merge and count upsert reuse the interface's
 * default logic, but wrap it in database.withTransaction so all of its steps commit or roll back
 * together.
 */
package ru.telvolin.analytics.sdk

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.withTransaction
import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase

internal class SessionWithRemovedEcommerceDao(
    @JvmField val database: AnalyticsDatabase,
) : SessionDao {

    @JvmField val insertAdapter = RemovedEcommerceInsertAdapter(database)

    @JvmField val deleteAdapter = RemovedEcommerceDeleteAdapter(database)

    override suspend fun insertSession(entity: SessionWithRemovedEcommerceEntity): Long {
        // The true flag runs the callable inside a transaction; its untyped result is cast to
        // Long.
        return CoroutinesRoom.execute(database, true, InsertRemovedEcommerceCallable(this, entity)) as Long
    }

    override suspend fun deleteSession(session: SessionWithRemovedEcommerceEntity) {
        CoroutinesRoom.execute(database, true, DeleteRemovedEcommerceCallable(this, session))
    }

    override suspend fun mergeSessions(list: List<SessionWithRemovedEcommerceEntity>) {
        database.withTransaction {
            super.mergeSessions(list)
        }
    }

    override suspend fun upsertSessionCount(sessionId: String, count: Int) {
        database.withTransaction {
            super.upsertSessionCount(sessionId, count)
        }
    }

    override suspend fun findSessions(): List<SessionWithRemovedEcommerceEntity> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM session_with_removed_ecommerce", 0)
        val cancellationSignal = createCancellationSignal()
        // The false flag skips the transaction wrapper; the cancellation signal lets a cancelled
        // coroutine abort the running query.
        return CoroutinesRoom.execute(
            database,
            false,
            cancellationSignal,
            LoadRemovedEcommerceCallable(this, query),
        ) as List<SessionWithRemovedEcommerceEntity>
    }

    override suspend fun findSession(id: String): SessionWithRemovedEcommerceEntity? {
        // Declares one bind slot, filled below with the sessionId to match.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM session_with_removed_ecommerce WHERE sessionId =?",
            1,
        )
        if (id == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, id)
        }
        val cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(
            database,
            false,
            cancellationSignal,
            LoadLatestRemovedEcommerceCallable(this, query),
        ) as SessionWithRemovedEcommerceEntity?
    }
}
