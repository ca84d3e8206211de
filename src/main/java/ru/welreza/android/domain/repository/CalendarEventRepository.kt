package ru.welreza.android.domain.repository

import io.reactivex.Completable
import io.reactivex.Flowable
import ru.welreza.entities.events.calendar.CalendarEventType

interface CalendarEventRepository {

    fun getCalendarEvents(
        month: Int,
        year: Int,
        projectId: CalendarEventType
    ): Flowable<*>

    fun saveCalendarEvents(event: List<*>): Completable
    /**
     * Unlike saving, clearing runs directly and returns nothing to wait on.
     */
    fun clearCalendarEvents()
}
