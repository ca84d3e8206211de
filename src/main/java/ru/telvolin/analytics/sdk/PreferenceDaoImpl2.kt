/*
 * Keeps the queued common events in Room and reads them back. Each read builds a RoomSQLiteQuery
 * with its long arguments bound in order and hands it, with a cancellation signal, to
 * CoroutinesRoom.execute, together with a callable that receives this DAO. Writes go through task
 * objects that also receive this DAO, run with the transaction flag set. The three methods that
 * call down to the EventDao4 defaults wrap them in withTransaction, so all the queries a default
 * makes run as one transaction. observeEventCount re-emits the unsent count each time Room reports
 * a change to common_events.
 */
package ru.telvolin.analytics.sdk

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.withTransaction
import kotlinx.coroutines.flow.Flow
import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase

/** Room implementation of [EventDao4] over the common_events table. */
internal class PreferenceDaoImpl2(analyticsDatabase: AnalyticsDatabase) : EventDao4 {
    /**
     * Declared as plain Java fields, so code that is handed this DAO, such as the task and query
     * objects built below, can read them directly.
     */
    @JvmField val database: RoomDatabase = analyticsDatabase
    @JvmField val writeMutex = EventConverter()
    @JvmField val insertAdapter = CommonEventInsertAdapter(this, analyticsDatabase)
    @JvmField val deleteAdapter = CommonEventDeleteAdapter(analyticsDatabase)
    @JvmField val updateAdapter = CommonEventUpdateAdapter(this, analyticsDatabase)
    private val clearStatement = CommonEventsClearStatement(analyticsDatabase)

    /**
     * Binds each argument to its 1-based position. For example, query(sql, 5, 9) binds 5 to the
     * first ? and 9 to the second. The count given to acquire is args.size, so the number of ? in
     * sql must match the number of arguments.
     */
    private fun query(sql: String, vararg args: Long): RoomSQLiteQuery =
        RoomSQLiteQuery.acquire(sql, args.size).apply { args.forEachIndexed { i, v -> bindLong(i + 1, v) } }

    /**
     * Runs the query without a transaction. The cast is unchecked, so the callable must produce a
     * list of CommonEventEntity, or a ClassCastException appears only where an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun list(query: RoomSQLiteQuery): List<CommonEventEntity> =
        CoroutinesRoom.execute(database, false, createCancellationSignal(), ErrorEventsQuery(this, query)) as List<CommonEventEntity>

    /**
     * Builds one placeholder per id, so three ids give "(?,?,?)". getEventsByIds binds the ids to
     * these in the same order.
     */
    private fun inList(ids: List<Long>) = ids.joinToString(",", "(", ")") { "?" }

    /**
     * Only rows with is_sending = 0 are returned, oldest id first, and at most limit of them.
     */
    override suspend fun getEventsForFlow(limit: Int): List<CommonEventEntity> =
        list(query("SELECT * FROM common_events WHERE is_sending = 0 ORDER BY id ASC LIMIT ?", limit.toLong()))

    /**
     * The spread passes each id as a separate vararg, so the n-th id fills the n-th placeholder
     * that inList wrote.
     */
    override suspend fun getEventsByIds(ids: ArrayList<Long>): List<CommonEventEntity> =
        list(query("SELECT * FROM common_events WHERE id IN ${inList(ids)}", *ids.toLongArray()))

    override suspend fun markEventsSent(ids: ArrayList<Long>) {
        CoroutinesRoom.execute(database, true, MarkCommonEventsSending(this, ids))
    }

    /**
     * A null result from the callable becomes 0. Unlike observeEventCount, this counts every row,
     * sent or not.
     */
    override suspend fun countEvents(): Int =
        CoroutinesRoom.execute(database, false, createCancellationSignal(),
            SingleIntQuery(this, query("SELECT COUNT(*) FROM common_events"))) as Int? ?: 0

    override suspend fun getAllEvents(): List<CommonEventEntity> = list(query("SELECT * FROM common_events"))

    override suspend fun deleteEvent(event: CommonEventEntity) {
        CoroutinesRoom.execute(database, true, SessionDeleteTask(this, event))
    }

    override suspend fun insertEvent(event: CommonEventEntity) {
        CoroutinesRoom.execute(database, true, SessionInsertTask(this, event))
    }

    /**
     * The subquery picks the smallest id, so this returns the oldest row. It returns null when the
     * table is empty.
     */
    override suspend fun getFirstEvent(): CommonEventEntity? =
        CoroutinesRoom.execute(database, false, createCancellationSignal(), SingleErrorEventQuery(this,
            query("SELECT * FROM common_events WHERE id = (SELECT MIN(id) FROM common_events)"))) as CommonEventEntity?

    override fun observeEventCount(): Flow<Int> = CoroutinesRoom.createFlow(database, false, arrayOf("common_events")) {
        // Runs on each invalidation of common_events and counts only unsent rows. A null count is
        // reported as 0.
        SingleIntQuery(this, query("SELECT COUNT(*) FROM common_events WHERE is_sending = 0")).call() as Int? ?: 0
    }

    override suspend fun updateEvents(events: ArrayList<CommonEventEntity>) {
        // All updates run in one transaction, so if handleMultiple throws, none of them stay
        // applied.
        database.withTransaction { updateAdapter.handleMultiple(events) }
    }

    override suspend fun deleteByIds(ids: ArrayList<Long>) {
        CoroutinesRoom.execute(database, true, CommonEventDeleteByIdsCallable(this, ids))
    }

    override suspend fun deleteAll() {
        // The compiled clear statement is acquired and released in finally, so it goes back to its
        // holder even when the delete throws.
        database.withTransaction {
            val statement = clearStatement.acquire()
            try { statement.executeUpdateDelete() } finally { clearStatement.release(statement) }
        }
    }

    /**
     * Rather than adding a query, this runs the EventDao4 default inside a Room transaction. The
     * same holds for the two overrides below.
     */
    override suspend fun getFirstEventSafe(): CommonEventEntity? = database.withTransaction { super.getFirstEventSafe() }

    override suspend fun countEventsByFlow(mcs: CommonEventEntity, limit: Int): HashMap<String, Int> =
        database.withTransaction { super.countEventsByFlow(mcs, limit) }

    override suspend fun loadEventsBatch(batchSize: Int): List<CommonEventEntity> =
        database.withTransaction { super.loadEventsBatch(batchSize) }
}
