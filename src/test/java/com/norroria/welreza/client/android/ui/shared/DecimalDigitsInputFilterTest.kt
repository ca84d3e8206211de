/*
 * Checks the decimal input filter as an EditText calls it, through type(), which inserts the typed
 * text at the end of the current text. A null result means the input is kept as typed, and an
 * empty string means it is dropped. Each filter allows at most 5 integer and 2 decimal digits,
 * with optional lower and upper bounds.
 */
package com.norroria.welreza.client.android.ui.shared

import android.app.Application
import android.text.SpannedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DecimalDigitsInputFilterTest {

    /** Types [source] at the end of [current], as an EditText hands it to the filter. */
    private fun DecimalDigitsInputFilter.type(current: String, source: String): CharSequence? =
        filter(source, 0, source.length, SpannedString(current), current.length, current.length)

    @Test
    fun keepsDigitsWithinTheIntegerAndDecimalLimits() {
        val filter = DecimalDigitsInputFilter(5, 2, null, null)
        assertNull(filter.type("12", "5"))
        // A comma works as the separator here, while the next check uses a dot.
        assertNull(filter.type("12,5", "3"))
        // a text that already holds two decimals takes no more
        assertEquals("", filter.type("12.53", "1"))
        assertEquals("", filter.type("12", "a"))
    }

    @Test
    fun takesTheSeparatorAfterAFullIntegerPartAndRefusesALongerPaste() {
        val filter = DecimalDigitsInputFilter(5, 2, null, null)
        // A separator after five integer digits is taken, but seven digits pasted at once exceed
        // the five allowed and are dropped.
        assertNull(filter.type("12345", ","))
        assertEquals("", filter.type("", "1234567"))
    }

    @Test
    fun rejectsAValueOutsideTheRangeOnlyWhenBothBoundsAreGiven() {
        // With bounds 0 and 100, typing 9 after 99 gives 999, which is refused, while 99 is kept.
        // With no upper bound, 999 is accepted.
        assertEquals("", DecimalDigitsInputFilter(5, 2, 0f, 100f).type("99", "9"))
        assertNull(DecimalDigitsInputFilter(5, 2, 0f, 100f).type("9", "9"))
        assertNull(DecimalDigitsInputFilter(5, 2, 0f, null).type("99", "9"))
    }
}
