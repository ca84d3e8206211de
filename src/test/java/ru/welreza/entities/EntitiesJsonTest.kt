/*
 * Parses and writes entity JSON with the app's Gson setup, checking offset-date parsing, the
 * work-day check, a history round trip and the defaults used for missing keys.
 */
package ru.welreza.entities

import com.google.gson.GsonBuilder
import org.joda.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.welreza.entities.gson.registerTypeAdapters
import ru.welreza.entities.po.PostWorkDay
import ru.welreza.entities.ti.ComplexType
import ru.welreza.entities.ti.TrackedItemHistory
import ru.welreza.entities.ti.TrackedItemWithEzpEntity

class EntitiesJsonTest {

    /**
     * Every read and write below goes through the adapters that registerTypeAdapters adds to the
     * builder.
     */
    private val gson = GsonBuilder().registerTypeAdapters().create()

    @Test
    fun offsetDatesAreReadWithAndWithoutMillisKeepingTheirOffset() {
        val withMillis = gson.fromJson("\"2024-05-01T12:30:15.250+03:00\"", OffsetDateTime::class.java)
        val noMillis = gson.fromJson("\"2024-05-01T12:30:15+03:00\"", OffsetDateTime::class.java)

        assertEquals(250, withMillis.date.millisOfSecond)
        // The hour stays 12 as written rather than being shifted into another zone.
        assertEquals(12, noMillis.date.hourOfDay)
        // +03:00 is kept as the zone offset: 3 * 3600 * 1000 = 10,800,000 ms.
        assertEquals(3 * 3600 * 1000, noMillis.date.zone.getOffset(noMillis.date))
    }

    @Test
    fun aWorkDayIsRoundTheClockOnlyFromMidnightToMidnight() {
        fun day(begin: LocalTime?, end: LocalTime?) = PostWorkDay(1, begin, end, null)

        // Only a begin and an end both at 00:00 pass; an ordinary 9 to 18 day, a day ending before
        // midnight and a missing end all fail.
        assertTrue(day(LocalTime(0, 0), LocalTime(0, 0)).isValidWorkTime())
        assertFalse(day(LocalTime(9, 0), LocalTime(18, 0)).isValidWorkTime())
        assertFalse(day(LocalTime(0, 0), LocalTime(18, 0)).isValidWorkTime())
        assertFalse(day(LocalTime(0, 0), null).isValidWorkTime())
    }

    @Test
    fun aHistoryStepKeepsItsMassWithoutACountry() {
        // All fields but the mass are null or empty, and the round trip must keep the mass at 250.
        val step = TrackedItemHistory(null, null, null, null, false, null, null, null, 250, null, emptyMap(), emptyMap(), null)

        assertEquals(250, gson.fromJson(gson.toJson(step), TrackedItemHistory::class.java).itemMass)
    }

    @Test
    fun trackedItemsResponseKeepsDefaultsForAbsentKeysAndMarksIdleItems() {
        // The first item lacks synced and complexType, while the second has synced false; items
        // maps to trackingItems and unreadEzp to hasUnreadEzp.
        val json = """{"items":[{"rpoId":"RA1","rating":4},{"rpoId":"RA2","synced":false}],"unreadEzp":true}"""
        val response = gson.fromJson(json, TrackedItemWithEzpEntity::class.java)
        val (first, second) = response.trackingItems!!

        assertTrue(response.hasUnreadEzp)
        assertEquals("RA1", first.getName())
        assertEquals(4, first.getRating())
        assertEquals(ComplexType.NONE, first.getComplexType())
        // Without a synced key the item reports isDelivered true, while "synced":false makes it
        // false.
        assertTrue(first.isDelivered())
        assertFalse(second.isDelivered())
    }
}
