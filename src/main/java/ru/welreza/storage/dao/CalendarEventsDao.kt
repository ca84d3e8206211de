package ru.welreza.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Flowable
import ru.welreza.entities.events.calendar.CalendarEventType

@Dao
interface CalendarEventsDao {

    /**
     * IGNORE keeps stored events on a key clash; saveAllEvents uses REPLACE so incoming events
     * overwrite them.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(data: List<CalendarEventStorage>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAllEvents(data: List<CalendarEventStorage>): Completable

    @Query(value = "SELECT * FROM events WHERE type = :type")
    fun getEventsByType(type: CalendarEventType): Flowable<List<CalendarEventStorage>>

    @Query(value = "SELECT * FROM events")
    fun getAllEvents(): Flowable<List<CalendarEventStorage>>

    /**
     * Removes only events of this type; other types stay.
     */
    @Query("DELETE FROM events WHERE type = :type")
    fun deleteByType(type: CalendarEventType)

    @Query("DELETE FROM events")
    fun deleteAll()
}
