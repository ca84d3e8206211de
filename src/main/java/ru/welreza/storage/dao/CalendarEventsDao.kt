/*
 * Stores calendar events in the events table and streams them, either all or filtered by type, as
 * Flowables that re-emit whenever the table changes; deletes clear one type or everything.
 */
package ru.welreza.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Flowable
import ru.welreza.entities.events.calendar.CalendarEventType
import ru.welreza.entities.events.calendar.CalendarEvent

@Dao
interface CalendarEventsDao {

    /**
     * IGNORE keeps an existing row when a new one has the same key, so stored events must be
     * deleted first, for example with deleteByType, to be replaced.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(data: List<CalendarEvent>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAllEvents(data: List<Long>): Completable

    @Query(value = "SELECT * FROM events WHERE type = :type")
    fun getEventsByType(type: CalendarEventType): Flowable<List<CalendarEvent>>

    @Query(value = "SELECT * FROM events")
    fun getAllEvents(): Flowable<List<CalendarEvent>>

    @Query("DELETE FROM events WHERE type = :type")
    fun deleteByType(type: CalendarEventType)

    @Query("DELETE FROM events")
    fun deleteAll()
}
