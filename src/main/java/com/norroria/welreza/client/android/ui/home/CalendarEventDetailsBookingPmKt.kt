/*
 * Builds a booking presentation model for one calendar event from the given analytics, booking
 * repository and string dependencies, then attaches it to the receiver presentation model before
 * returning it.
 */
package com.norroria.welreza.client.android.ui.home

import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.repository.OpsBookingRepository
import ru.welreza.entities.events.calendar.CalendarEvent

@Suppress("NOTHING_TO_INLINE")
internal inline fun PresentationModel.createBookingPm(
    calendarEvent: CalendarEvent,
    analyticsManager: AnalyticsManager,
    opsBookingRepository: OpsBookingRepository,
    stringProvider: StringProvider
): CalendarEventDetailsBookingPm {
    val pm = CalendarEventDetailsBookingPm(
        calendarEvent,
        analyticsManager,
        opsBookingRepository,
        stringProvider
    )
    // Attaching happens before the return, so the caller only receives a model that is already
    // tied to this parent.
    pm.attachToParent(this)
    return pm
}
