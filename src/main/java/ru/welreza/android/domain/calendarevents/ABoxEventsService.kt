/*
 * Declares how calendar event details become a display model with icons, optional badge, title and
 * subtitle with their line limits, or a description text.
 */
package ru.welreza.android.domain.calendarevents

import ru.welreza.entities.events.calendar.CalendarEvent

interface ABoxEventsService {

    data class Event(
        val icon: Int,
        val iconBackground: Int,
        val iconBadge: Int?,
        val title: String,
        val titleMaxLines: Int,
        val subtitle: String?,
        val subtitleMaxLines: Int
    )

    /**
     * The nullable result lets an implementation yield no event for some details.
     */
    fun buildEvent(details: CalendarEvent.AboxDetails): Event?

    fun buildDescription(details: CalendarEvent.AboxDetails): String?
}
