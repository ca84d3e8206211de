/*
 * Builds a tracking presentation model for one calendar event from the same dependencies the
 * booking factory uses plus a time provider, then attaches it to the receiver presentation model
 * before returning it.
 */
package com.norroria.welreza.client.android.ui.home

import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.time.TimeProvider
import ru.welreza.android.repository.OpsBookingRepository
import ru.welreza.entities.events.calendar.CalendarEvent

/**
 * The function is marked inline although it takes no lambda, so the warning that inlining gains
 * nothing here is suppressed.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun PresentationModel.createTrackingPm(
    calendarEvent: CalendarEvent,
    analyticsManager: AnalyticsManager,
    opsBookingRepository: OpsBookingRepository,
    stringProvider: StringProvider,
    timeProvider: TimeProvider
): CalendarEventDetailsTrackingPm {
    val pm = CalendarEventDetailsTrackingPm(
        calendarEvent,
        analyticsManager,
        opsBookingRepository,
        stringProvider,
        timeProvider
    )
    pm.attachToParent(this)
    return pm
}
