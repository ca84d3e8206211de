/*
 * Loads calendar events page by page from EventsCalendarApi into the Room events table and streams
 * them back, either all or filtered by type. Every getCalendarEvents call refetches its page; page
 * 0 first clears the matching cached rows, while later pages only append, so paging must start at
 * 0 for the cache to be reset. saveCalendarEvents writes ids locally and then reports them to the
 * server as viewed.
 */
package ru.welreza.android.data.repository

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import ru.welreza.android.data.provider.api.EventsCalendarApi
import ru.welreza.android.domain.repository.CalendarEventRepository
import ru.welreza.core.rx.NetworkBoundResource
import ru.welreza.core.rx.scheduler.AppSchedulers
import ru.welreza.entities.NetworkData
import ru.welreza.entities.events.calendar.CalendarEvent
import ru.welreza.entities.events.calendar.CalendarEventType
import ru.welreza.storage.room.Database

class CalendarEventRepositoryImpl(
    private val api: EventsCalendarApi,
    private val appSchedulers: AppSchedulers,
    private val db: Database
) : CalendarEventRepository {

    /**
     * Deletes events of every type, synchronously on the calling thread.
     */
    override fun clearCalendarEvents() {
        db.calendarEventsDao.deleteAll()
    }

    override fun getCalendarEvents(
        page: Int,
        size: Int,
        eventType: CalendarEventType?
    ): Flowable<NetworkData<List<CalendarEvent>>> {
        return object : NetworkBoundResource<List<CalendarEvent>, List<CalendarEvent>>(appSchedulers) {
            override fun shouldFetch(data: List<CalendarEvent>?): Boolean {
                return true
            }

            override fun loadFromDb(): Flowable<List<CalendarEvent>> {
                // The stream reads every cached row of the type, not only the requested page, so
                // it grows as pages 1, 2 and so on are appended.
                return if (eventType == null) db.calendarEventsDao.getAllEvents() else db.calendarEventsDao.getEventsByType(
                    eventType
                )
            }

            override fun createCall(): Single<List<CalendarEvent>> {
                return api.getCalendarEvents(page, size, eventType)
            }

            override fun saveCallResult(item: List<CalendarEvent>) {
                db.runInTransaction {
                    // The first page replaces the cached events
                    if (page == 0) {
                        // With a type set, page 0 removes only that type's rows, leaving other
                        // types' cached events in place.
                        if (eventType == null) {
                            db.calendarEventsDao.deleteAll()
                        } else {
                            db.calendarEventsDao.deleteByType(eventType)
                        }
                    }
                    db.calendarEventsDao.insertAll(item)
                }
            }
        }.observe()
            .map { networkData ->
                NetworkData(
                    status = networkData.status,
                    data = networkData.data,
                    error = networkData.error
                )
            }
    }

    override fun saveCalendarEvents(ids: List<Long>): Completable {
        // concatWith starts the API call only after the local save completes, so a failed request
        // leaves the local rows saved; both run subscribed on the single scheduler.
        return db.calendarEventsDao
            .saveAllEvents(ids)
            .concatWith(api.markEventsViewed(ids))
            .subscribeOn(appSchedulers.singleScheduler())
    }
}
