package com.norroria.welreza.client.android.ui.home

import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.entities.events.calendar.CalendarEvent

/**
 * Creates a [CalendarEventDetailsAboxPm] attached to this presentation model as its parent.
 */
@Suppress("FunctionName")
fun PresentationModel.createDetailsAboxPm(
    calendarEvent: CalendarEvent,
    analyticsManager: AnalyticsManager,
    stringProvider: StringProvider
): CalendarEventDetailsAboxPm {
    // Attaching to the receiver makes this model the child's parent, so the child's lifecycle
    // follows it.
    return CalendarEventDetailsAboxPm(calendarEvent, analyticsManager, stringProvider)
        .also { it.attachToParent(this) }
}
