/*
 * Room type converters that store a calendar event's type and its four detail kinds as strings and
 * turn those strings back into objects. Each method maps null to null, so nullable columns stay
 * null in both directions. Detail objects are written through this class's private Gson built with
 * registerTypeAdapters. Every read, and the event-type write, goes through Converters.gson
 * instead.
 */
package ru.welreza.entities.events.calendar

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import ru.welreza.entities.claims.Converters
import ru.welreza.entities.events.calendar.CalendarEvent.AboxDetails
import ru.welreza.entities.events.calendar.CalendarEvent.BonusDetails
import ru.welreza.entities.events.calendar.CalendarEvent.BookingDetails
import ru.welreza.entities.events.calendar.CalendarEvent.TrackingDetails
import ru.welreza.entities.gson.registerTypeAdapters

class CalendarEventConverters {
    @TypeConverter
    fun eventTypeToString(type: CalendarEventType?): String? {
        // toJsonTree followed by asString keeps only the primitive's text, so BOOKING is stored as
        // BOOKING rather than as a quoted JSON string.
        return type?.let { Converters.gson.toJsonTree(type).asString }
    }

    @TypeConverter
    fun parseEventType(type: String?): CalendarEventType? {
        return type?.let { Converters.gson.fromJson(type, CalendarEventType::class.java)}
    }

    @TypeConverter
    fun trackingDetailsToJson(details: TrackingDetails?): String? {
        // Serializes with the companion's Gson, so the stored JSON reflects any adapters added by
        // registerTypeAdapters.
        return details?.let { gson.toJson(it) }
    }

    @TypeConverter
    fun parseTrackingDetails(json: String?): TrackingDetails? {
        return json?.let { Converters.gson.fromJson(json, TrackingDetails::class.java) }
    }

    @TypeConverter
    fun bookingDetailsToJson(details: BookingDetails?): String? {
        return details?.let { gson.toJson(it) }
    }

    @TypeConverter
    fun parseBookingDetails(json: String?): BookingDetails? {
        return json?.let { Converters.gson.fromJson(json, BookingDetails::class.java) }
    }

    @TypeConverter
    fun bonusDetailsToJson(details: BonusDetails?): String? {
        return details?.let { gson.toJson(it) }
    }

    @TypeConverter
    fun parseBonusDetails(json: String?): BonusDetails? {
        return json?.let { Converters.gson.fromJson(json, BonusDetails::class.java) }
    }

    @TypeConverter
    fun aboxDetailsToJson(details: AboxDetails?): String? {
        return details?.let { gson.toJson(it) }
    }

    @TypeConverter
    fun parseAboxDetails(json: String?): AboxDetails? {
        return json?.let { Converters.gson.fromJson(json, AboxDetails::class.java) }
    }

    private companion object {
        /**
         * Created once, when the companion is initialized, and shared by every converter instance.
         */
        private val gson: Gson = GsonBuilder().registerTypeAdapters().create()
    }
}
