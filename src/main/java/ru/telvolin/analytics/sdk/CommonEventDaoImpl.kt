/*
 * Each method wraps a SQL query or a statement adapter in a callable and runs it through
 * CoroutinesRoom.execute, where the boolean says whether it runs in a transaction. Reads share two
 * helpers: one binds every argument as a long, and the other runs LoadEventsCallable to turn rows
 * into entities. Rows with is_sending = 0 count as unsent. getEvents and the observed count keep
 * to those rows, while getAllEvents and getEventCount cover the whole table.
 */
package ru.telvolin.analytics.sdk

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.withTransaction
import kotlinx.coroutines.flow.Flow
import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase

/** Room implementation of [EventDao2] over the error_events table. */
internal class CommonEventDaoImpl(analyticsDatabase: AnalyticsDatabase) : EventDao2 {
    /**
     * These are plain JVM fields, and the adapters and callables below are each handed this DAO.
     */
    @JvmField val database: RoomDatabase = analyticsDatabase
    @JvmField val eventConverter = EventConverter()
    @JvmField val insertAdapter = ErrorEventInsertAdapter(this, analyticsDatabase)
    @JvmField val handler = ErrorEventUpdateAdapter(this, analyticsDatabase)
    @JvmField val clearAdapter = DeleteAllErrorEventsStatement(analyticsDatabase)
    private val deleteOldest = DeleteOldestErrorEventStatement(analyticsDatabase)

    /**
     * SQLite parameters start at 1, hence i + 1, and the query is sized to the number of
     * arguments.
     */
    private fun query(sql: String, vararg args: Long): RoomSQLiteQuery =
        RoomSQLiteQuery.acquire(sql, args.size).apply { args.forEachIndexed { i, v -> bindLong(i + 1, v) } }

    @Suppress("UNCHECKED_CAST")
    private suspend fun list(query: RoomSQLiteQuery): List<ErrorEventEntity> =
        CoroutinesRoom.execute(database, false, createCancellationSignal(), LoadEventsCallable(this, query)) as List<ErrorEventEntity>

    override suspend fun insertEvent(event: ErrorEventEntity): Long =
        CoroutinesRoom.execute(database, true, SessionInsertCallable(this, event))

    override suspend fun getEvents(): List<ErrorEventEntity> =
        list(query("SELECT * FROM error_events WHERE is_sending = 0 ORDER BY id ASC"))

    override suspend fun getAllEvents(): List<ErrorEventEntity> = list(query("SELECT * FROM error_events"))

    /**
     * One ? is written per id and the ids are bound in the same order. For example, ids [4, 9]
     * give IN (?,?) bound to 4 and 9.
     */
    override suspend fun queryEventsByIds(ids: ArrayList<Long>): List<ErrorEventEntity> =
        list(query("SELECT * FROM error_events WHERE id IN ${ids.joinToString(",", "(", ")") { "?" }}", *ids.toLongArray()))

    /**
     * The flow runs the count again whenever Room sees error_events change, and a null result
     * becomes 0.
     */
    override fun observeEventCount(): Flow<Int> = CoroutinesRoom.createFlow(database, false, arrayOf("error_events")) {
        QueryIntCallable(this, query("SELECT COUNT(*) FROM error_events WHERE is_sending = 0")).call() as Int? ?: 0
    }

    override suspend fun updateEvents(events: ArrayList<ErrorEventEntity>) {
        CoroutinesRoom.execute(database, true, ErrorEventHandleCallable(this, events))
    }

    override suspend fun deleteEvents() {
        CoroutinesRoom.execute(database, true, ClearEventsCallable(this))
    }

    override suspend fun deleteByIds(ids: ArrayList<Long>) {
        CoroutinesRoom.execute(database, true, DeleteErrorEventsByIds(this, ids))
    }

    /**
     * This counts every row, including those being sent, unlike observeEventCount.
     */
    override suspend fun getEventCount(): Int =
        CoroutinesRoom.execute(database, false, createCancellationSignal(),
            QueryIntCallable(this, query("SELECT COUNT(*) FROM error_events"))) as Int? ?: 0

    /** Marks the rows as being sent. */
    override suspend fun getEventsByIds(ids: ArrayList<Long>) {
        CoroutinesRoom.execute(database, true, MarkErrorEventsSending(this, ids))
    }

    /** Removes the oldest row and returns the number of rows removed (0 when the table is empty). */
    override suspend fun queryEventById(): Int = database.withTransaction {
        // The statement comes from a shared adapter and is released in finally, so it goes back
        // even when the delete throws.
        val statement = deleteOldest.acquire()
        try { statement.executeUpdateDelete() } finally { deleteOldest.release(statement) }
    }

    /**
     * The interface's default body runs inside one transaction, so all of its work commits or
     * rolls back together.
     */
    override suspend fun insertEventRepeated(event: ErrorEventEntity, repeatCount: Int): Long =
        database.withTransaction { super.insertEventRepeated(event, repeatCount) }

    /**
     * The default body here also runs in a single transaction, so it reads one consistent state of
     * the table.
     */
    override suspend fun loadEventsWithTimestamps(): List<ErrorEventEntity> =
        database.withTransaction { super.loadEventsWithTimestamps() }
}
