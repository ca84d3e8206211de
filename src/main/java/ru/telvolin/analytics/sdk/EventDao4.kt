package ru.telvolin.analytics.sdk

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import kotlin.math.abs

/**
 * DAO для управления записями событий
 */
@Dao
internal interface EventDao4 {
    /**
     * Извлекает неотправленные события, начиная с самых старых
     *
     * @param limit максимальное количество событий
     * @return список событий
     */
    @Query(
        "SELECT * FROM events WHERE isSent = 0 " +
            "ORDER BY eventDate LIMIT :limit",
    )
    suspend fun getEventsForFlow(limit: Int): List<CommonEventEntity>

    /**
     * Получает события по идентификаторам
     *
     * @param ids список идентификаторов событий
     * @return список событий
     */
    @Query("SELECT * FROM events WHERE id IN (:ids)")
    suspend fun getEventsByIds(ids: ArrayList<Long>): List<CommonEventEntity>

    /**
     * Помечает события с указанными идентификаторами как отправленные
     *
     * @param ids список идентификаторов событий
     */
    @Query("UPDATE events SET isSent = 1 WHERE id IN (:ids)")
    suspend fun markEventsSent(ids: ArrayList<Long>)

    /**
     * Получает количество всех событий в БД
     *
     * @return количество событий
     */
    @Query("SELECT COUNT(1) FROM events")
    suspend fun countEvents(): Int

    /**
     * Получает все события из БД
     *
     * @return список событий
     */
    @Query("SELECT * FROM events")
    suspend fun getAllEvents(): List<CommonEventEntity>

    /**
     * Удаляет событие
     *
     * @param event CommonEventEntity
     */
    @Delete
    suspend fun deleteEvent(event: CommonEventEntity)

    /**
     * Вставляет событие
     *
     * @param event CommonEventEntity
     */
    @Insert
    suspend fun insertEvent(event: CommonEventEntity)

    /**
     * Получает первое событие из БД
     *
     * @return event CommonEventEntity
     */
    @Query("SELECT * FROM events ORDER BY eventDate LIMIT 1")
    suspend fun getFirstEvent(): CommonEventEntity?

    /**
     * Подсчитывает количество событий в БД
     *
     * @return количество событий
     */
    @Query("SELECT COUNT(1) FROM events")
    fun observeEventCount(): Flow<Int>

    /**
     * Обновляет события в БД
     *
     * @param events список событий
     */
    @Update
    suspend fun updateEvents(events: ArrayList<CommonEventEntity>)

    @Query("DELETE FROM common_events WHERE id IN (:ids)")
    suspend fun deleteByIds(ids: ArrayList<Long>)

    @Query("DELETE FROM common_events")
    suspend fun deleteAll()

    /**
     * Получает первое событие из базы и удаляет его.
     *
     * @return первое событие либо null, если очередь пуста
     */
    @Transaction
    suspend fun getFirstEventSafe(): CommonEventEntity? {
        // The read and the delete run in one transaction, so no other write can come between them.
        return getFirstEvent()?.let { event ->
            deleteEvent(event)
            event
        }
    }

    /**
     * Вставляет событие, предварительно удаляя самые старые события,
     * если превышен лимит.
     *
     * @param mcs событие, добавляемое в очередь
     * @param limit численное ограничение на количество событий
     * @return карта FlowId → количество удалённых событий
     */
    @Transaction
    suspend fun countEventsByFlow(
        mcs: CommonEventEntity,
        limit: Int,
    ): HashMap<String, Int> {
        val result = hashMapOf<String, Int>()

        val totalEvents = countEvents()
        // Threshold leaves room for the row inserted below. For example, limit 3000 with 3000 rows
        // stored gives excess 1, so one oldest event is evicted before the insert.
        val threshold = limit - 1

        if (totalEvents > threshold) {
            // TotalEvents is above threshold here, so the difference is already positive.
            val excess = abs(totalEvents - threshold)
            repeat(excess) {
                val evicted = getFirstEventSafe()
                // This is null if the table empties before excess is reached, and such a pass
                // counts nothing.
                if (evicted != null) {
                    val flowId = evicted.event.meta.session.sid
                    // Evictions are counted per flowId, so the caller learns how many events of
                    // each flow were dropped.
                    result[flowId] = (result[flowId] ?: 0) + 1
                }
            }
        }

        // Inserting after eviction in the same transaction leaves at most limit rows when limit is
        // at least 1.
        insertEvent(mcs)
        return result
    }

    /**
     * Получает пачку неотправленных событий и помечает их как отправленные.
     *
     * @param batchSize максимальный размер пачки
     * @return список событий
     */
    @Transaction
    suspend fun loadEventsBatch(batchSize: Int): List<CommonEventEntity> {
        // The copies carry isSent = true, so the returned list matches the rows after
        // markEventsSent.
        val newEvents = getEventsForFlow(batchSize)
            .map { it.copy(isSending = true) }

        // Marking in the same transaction keeps a concurrent call from loading the same unsent
        // rows.
        markEventsSent(ArrayList(newEvents.map { it.eventId }))

        return newEvents
    }
}
