/*
 * Kinds of calendar event, stored as text by CalendarEventConverters.
 */
package ru.welreza.entities.events.calendar

enum class CalendarEventType {
    BOOKING,
    BONUS,
    TRACKING,
    ABOX
}
