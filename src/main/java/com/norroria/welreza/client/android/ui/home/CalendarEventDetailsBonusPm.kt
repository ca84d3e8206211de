/*
 * Builds the bonus-event detail presentation model and attaches it as a child of the receiver
 * presentation model.
 */
package com.norroria.welreza.client.android.ui.home

import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.entities.events.calendar.CalendarEvent

fun PresentationModel.createCalendarEventDetailsBonusesPm(
    calendarEvent: CalendarEvent,
    analyticsManager: AnalyticsManager,
    stringProvider: StringProvider
): CalendarEventDetailsBonusesPm {
    // attachToParent runs before the new model is returned to the caller.
    return CalendarEventDetailsBonusesPm(calendarEvent, analyticsManager, stringProvider).also { it.attachToParent(this) }
}
