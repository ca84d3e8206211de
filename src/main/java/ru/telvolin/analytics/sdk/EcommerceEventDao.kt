/*
 * Reads and writes ecommerce events through Room. Every write runs through CoroutinesRoom.execute
 * in a transaction. Reads acquire a RoomSQLiteQuery, bind its arguments and run a cancellable
 * callable that maps rows to entities. The is_sending column splits pending rows from rows already
 * in flight: limited selection and the observed count see only rows where it is 0. Ids increase
 * with insertion, so ordering by id gives oldest-first or newest-first.
 */
package ru.telvolin.analytics.sdk

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.room.withTransaction
import java.util.ArrayList
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase

// Room implementation of [EventDao] for the ecommerce_events table
internal class EcommerceEventDao(database: AnalyticsDatabase) : EventDao5 {

    /**
     * Shared helpers that the callables reach through this DAO; each adapter or statement is built
     * once per DAO against the same database.
     */
    @JvmField val eventConverter = EventConverter()
    @JvmField val database: RoomDatabase = database
    @JvmField val insertAdapter = EcommerceEventInsertAdapter(this, database)
    @JvmField val deletionAdapter = EventDeletionAdapter(database)
    @JvmField val updateAdapter = EventUpdateAdapter(this, database)
    @JvmField val clearEventsStatement = ClearEventsStatement(database)

    override suspend fun insertEvent(event: EcommerceEventEntity) {
        CoroutinesRoom.execute(database, true, InsertEventCallable(this, event))
    }

    override suspend fun deleteEvent(event: EcommerceEventEntity) {
        CoroutinesRoom.execute(database, true, DeleteEventCallable(this, event))
    }

    override suspend fun updateEvents(events: ArrayList<EcommerceEventEntity>) {
        CoroutinesRoom.execute(database, true, InsertBatchCallable(this, events))
    }

    // Transaction wrappers run the default implementations declared in EventDao
    override suspend fun countEventsByName(event: EcommerceEventEntity, limit: Int) =
        database.withTransaction { super.countEventsByName(event, limit) }

    override suspend fun getEventsLimited(limit: Int) =
        database.withTransaction { super.getEventsLimited(limit) }

    override suspend fun getFirstEvent() =
        database.withTransaction { super.getFirstEvent() }

    suspend fun clearEvents() {
        CoroutinesRoom.execute(database, true, ClearPreferenceCallable(this))
    }

    /**
     * Returns at most limit pending rows, oldest first; rows already marked as sending are
     * skipped.
     */
    override suspend fun selectEventsByLimit(limit: Int): List<EcommerceEventEntity> {
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM ecommerce_events WHERE is_sending = 0 ORDER BY id ASC LIMIT ?",
            1
        )
        // SQLite bind indexes start at 1, so the single LIMIT placeholder is index 1.
        query.bindLong(1, limit.toLong())
        val signal = createCancellationSignal()
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.execute(database, false, signal, CommonEventQueryCallable(this, query)) as List<EcommerceEventEntity>
    }

    /**
     * Room re-runs the callable whenever ecommerce_events is invalidated, so the flow emits a new
     * pending count after each change to the table.
     */
    override fun observeEventCount(): Flow<Int> {
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ecommerce_events WHERE is_sending = 0", 0)
        return CoroutinesRoom.createFlow(database, false, arrayOf("ecommerce_events"), object : Callable<Int> {
            override fun call(): Int {
                val cursor = query(database, query, false, null)
                try {
                    // COUNT(*) always returns one row, but a missing or null value still maps to
                    // 0.
                    return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getInt(0) else 0
                } finally {
                    cursor.close()
                }
            }

            // The query is reused for every re-emission, so it is released only when the callable
            // itself is garbage collected.
            protected fun finalize() {
                query.release()
            }
        })
    }

    override suspend fun countEvents(): Int {
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ecommerce_events", 0)
        val signal = createCancellationSignal()
        // A null result from the callable is reported as 0 events.
        return CoroutinesRoom.execute(database, false, signal, FirstIntQueryCallable(this, query)) ?: 0
    }

    override suspend fun selectFirstEvent(): EcommerceEventEntity? {
        // The subquery picks the smallest id, so the result is the oldest stored row, or null when
        // the table is empty.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM ecommerce_events WHERE id = (SELECT MIN(id) FROM ecommerce_events)",
            0
        )
        val signal = createCancellationSignal()
        return CoroutinesRoom.execute(database, false, signal, EcommerceEventLoader(this, query)) as EcommerceEventEntity?
    }

    override suspend fun selectEventsIn(ids: ArrayList<Long>): List<EcommerceEventEntity> {
        // One placeholder per id is generated; for ids [5, 9, 12] the SQL ends in IN (?,?,?) and
        // the binds go to indexes 1, 2 and 3.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM ecommerce_events WHERE id IN ${ids.joinToString(",", "(", ")") { "?" }}", ids.size)
        ids.forEachIndexed { i, id -> query.bindLong(i + 1, id) }
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), CommonEventQueryCallable(this, query)) as List<EcommerceEventEntity>
    }

    override suspend fun markEventsInProgress(ids: ArrayList<Long>) {
        CoroutinesRoom.execute(database, true, EcommerceMarkSendingTask(this, ids))
    }

    override suspend fun selectLatestEvent(): EcommerceEventEntity? {
        // The highest id is the most recently inserted row.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM ecommerce_events ORDER BY id DESC LIMIT 1", 0)
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), EcommerceEventLoader(this, query)) as EcommerceEventEntity?
    }

}
