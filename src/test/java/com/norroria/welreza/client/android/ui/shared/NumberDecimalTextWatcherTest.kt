/*
 * Checks the number text watcher by replaying the three TextWatcher callbacks an EditText makes
 * for text typed at the end. The watcher reports corrected text through its callback, and type()
 * keeps that as the text shown. If the callback is never called, the edited text stands.
 */
package com.norroria.welreza.client.android.ui.shared

import android.app.Application
import android.text.SpannableStringBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NumberDecimalTextWatcherTest {

    /** Types [typed] at the end of [current], as an EditText hands it to the watcher: the text the field then shows. */
    private fun type(maxIntegerDigits: Int, maxDecimalDigits: Int, current: String, typed: String): String {
        val edited = current + typed
        // Starts as the edited text, so a watcher that reports nothing leaves the input as typed.
        var shown = edited
        val watcher = NumberDecimalTextWatcher(maxIntegerDigits, maxDecimalDigits) { text, _ -> shown = text.toString() }
        watcher.beforeTextChanged(current, current.length, 0, typed.length)
        watcher.onTextChanged(edited, current.length, 0, typed.length)
        watcher.afterTextChanged(SpannableStringBuilder(edited))
        return shown
    }

    @Test
    fun aPriceTakesFiveWholeDigitsAndTwoDecimals() {
        assertEquals("150", type(5, 2, "15", "0"))
        // A sixth whole digit is placed after a comma, so 12345 plus 6 shows 12345,6. A third
        // decimal typed after 12345,67 is dropped.
        assertEquals("12345,6", type(5, 2, "12345", "6"))
        assertEquals("12345,67", type(5, 2, "12345,67", "8"))
    }
}
