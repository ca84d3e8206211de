/*
 * Checks the string helpers against sample inputs: Latin-letter checks with and without an allowed
 * set, digit checks, joining, digit stripping, capitalizing at an index and normalizing.
 */
package ru.welreza.android.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class StringUtilTest {

    /** The hybrid barcode check of the database migration reads its parts through these. */
    @Test
    fun latinCharsMayBeLimitedToAGivenSet() {
        // The second argument limits which letters count, so "RA" fails because A is not in the
        // given set.
        assertTrue(StringUtil.isLatinChar("RC", "RCELVSrcelvs"))
        assertFalse(StringUtil.isLatinChar("RA", "RCELVSrcelvs"))
        assertTrue(StringUtil.isLatinChar("AbC"))
        assertFalse(StringUtil.isLatinChar("A1"))
        // An empty string does not count as Latin.
        assertFalse(StringUtil.isLatinChar(""))
        assertTrue(StringUtil.isDigit("0123"))
        assertFalse(StringUtil.isDigit("12a"))
    }

    @Test
    fun joinSkipsEmptyParts() {
        // Null and blank parts are both skipped, so the result has no empty item between
        // separators.
        assertEquals("Ivanov, Moscow", StringUtil.join("Ivanov", null, " ", "Moscow"))
        assertEquals("", StringUtil.join())
    }

    @Test
    fun digitsAndCapitals() {
        assertEquals("79001234567", StringUtil.digitsOnly("+7 (900) 123-45-67"))
        // An index past the end leaves the text unchanged, while index 0 upper-cases the first
        // letter, Cyrillic included.
        assertEquals("пн", StringUtil.capitalize("пн", 5))
        assertEquals("Пн", StringUtil.capitalize("пн", 0))
        assertEquals("AB12", StringUtil.normalize(" AB 12 "))
    }
}
