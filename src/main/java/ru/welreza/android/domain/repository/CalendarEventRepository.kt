/*
 * Declares paged reading of calendar events, wrapped in NetworkData on a Flowable, plus saving
 * events by id and clearing them.
 */
package ru.welreza.android.domain.repository

import io.reactivex.Completable
import io.reactivex.Flowable
import ru.welreza.entities.NetworkData
import ru.welreza.entities.events.calendar.CalendarEvent
import ru.welreza.entities.events.calendar.CalendarEventType

interface CalendarEventRepository {

    fun getCalendarEvents(
        page: Int,
        size: Int,
        eventType: CalendarEventType?
    ): Flowable<NetworkData<List<CalendarEvent>>>

    fun saveCalendarEvents(ids: List<Long>): Completable
    /**
     * It is not reactive, so the caller learns of a failure only through a thrown exception.
     */
    fun clearCalendarEvents()
}
