/*
 * Checks the plain functions that validate and filter the foreign form's fields, with direct calls
 * and no Android runtime.
 */
package com.norroria.welreza.client.android.ui.sendforeign

import com.norroria.welreza.client.android.ui.sendforeign.recipientselect.isDigitsUpTo15
import com.norroria.welreza.client.android.ui.sendforeign.recipientselect.isLatinTextWithPunctuation
import com.norroria.welreza.client.android.ui.sendforeign.recipientselect.isUpperAlphanumericCode
import com.norroria.welreza.client.android.ui.sendforeign.recipientselect.sanitizePhoneNumber
import com.norroria.welreza.client.android.ui.sendforeign.recipientselect.sanitizeUpperHyphenatedText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Sending abroad: the declaration's item names and the recipient's fields as the forms check them. */
class SendForeignValidationTest {

    /**
     * Each input fails only the first check it breaks. The empty string fails emptiness; Cyrillic
     * fails input before length; "Book" passes input but fails length.
     */
    @Test
    fun itemNameChecksRunInOrder() {
        assertEquals(ItemNameValidationResult.EMPTY_ERROR, validateItemName("", isRequired = true))
        assertEquals(ItemNameValidationResult.INPUT_ERROR, validateItemName("Книга о почте", isRequired = true))
        assertEquals(ItemNameValidationResult.LENGTH_ERROR, validateItemName("Book", isRequired = true))
        assertEquals(ItemNameValidationResult.VALID, validateItemName("Paper book, 2 pcs", isRequired = true))
    }

    @Test
    fun numericIdTakesSixEightOrTenDigits() {
        // An empty id is accepted; seven digits fail even though every character is a digit.
        assertTrue(isValidNumericId(""))
        assertTrue(isValidNumericId("123456"))
        assertTrue(isValidNumericId("1234567890"))
        assertFalse(isValidNumericId("1234567"))
        assertFalse(isValidNumericId("12345a"))
    }

    @Test
    fun recipientFieldsAreFilteredBeforeTheLimit() {
        // Spaces, brackets and hyphens are dropped; a plus sign not at the start is dropped too,
        // so "7+9-123" becomes "79123".
        assertEquals("+79123456789", sanitizePhoneNumber("+7 (912) 345-67-89"))
        assertEquals("79123", sanitizePhoneNumber("7+9-123"))
        // Letters are upper-cased, hyphen and space are kept, and the "!?" is removed.
        assertEquals("AB-12 CD", sanitizeUpperHyphenatedText("ab-12 cd!?"))
        // Thirty letters are cut to 17 after filtering.
        assertEquals(17, sanitizeUpperHyphenatedText("a".repeat(30)).length)
        // A leading hyphen fails even when the field is optional.
        assertFalse(isUpperAlphanumericCode("-AB12", required = false))
        assertTrue(isUpperAlphanumericCode("AB-12", required = true))
    }

    @Test
    fun recipientFieldsMustBeLatinAsAWhole() {
        assertTrue(isLatinTextWithPunctuation("O'Brien-Smith", required = true))
        // One Cyrillic word fails the whole value, although "Ivanov" alone is Latin.
        assertFalse(isLatinTextWithPunctuation("Иван Ivanov", required = true))
        // Twenty digits exceed the 15 allowed.
        assertFalse(isDigitsUpTo15("7".repeat(20)))
    }
}
