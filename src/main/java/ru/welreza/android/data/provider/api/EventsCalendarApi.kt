package ru.welreza.android.data.provider.api

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query
import ru.welreza.entities.events.calendar.CalendarEvent
import ru.welreza.entities.events.calendar.CalendarEventType
import ru.welreza.entities.tools.Unwrap

/**
 * Declares Retrofit calls to page through calendar events and to mark events as viewed.
 */
interface EventsCalendarApi {

    /**
     * The offset argument is sent as page and count as size; a null eventType is left out of the
     * query.
     */
    @GET("calendar.events")
    @Unwrap("items")
    fun getCalendarEvents(
        @Query("page") offset: Int,
        @Query("size") count: Int,
        @Query("eventType") eventType: CalendarEventType?,
    ): Single<List<CalendarEvent>>

    /**
     * Each id becomes a repeated ids query parameter.
     */
    @PUT("calendar.events/viewed")
    fun markEventsViewed(@Query("ids") eventsIds: List<Long>): Completable
}
