package ru.welreza.android.domain.date

import com.norroria.welreza.client.android.base.date.DateFormatterImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DateFormatterTest {

    private val server: DateFormatter = DateFormatterImpl("yyyy-MM-dd'T'HH:mm:ss")
    private val screen: DateFormatter = DateFormatterImpl("dd.MM.yyyy HH:mm")

    /** A server date is read in the server's pattern and shown in the screen's. */
    @Test
    fun convertsServerDateToScreenPattern() {
        assertEquals("05.03.2024 14:07", server.convert("2024-03-05T14:07:00", screen))
    }

    /** An empty date reads as none and shows as an empty text, and unix time as 0. */
    @Test
    fun emptyDateGivesNoDate() {
        assertNull(server.parseLocalDateTime(""))
        assertEquals("", server.convert("", screen))
        assertEquals(0L, server.toUnixTime(null))
    }
}
