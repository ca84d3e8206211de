package com.norroria.welreza.client.android.ui.shared

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

/**
 * [integerDigits] - number of ints symbols before floating point
 * [decimalDigits] - number of ints symbols after floating point
 * [min] - minimal float value to allow
 * [max] - maximum float value to allow
 */
class DecimalDigitsInputFilter(
    integerDigits: Int,
    decimalDigits: Int,
    private val min: Float?,
    private val max: Float?
): InputFilter {
    /**
     * With integerDigits 5 and decimalDigits 2, this gives "[0-9]{0,5}+(([.,]+[0-9]{0,2})?)".
     */
    private val pattern = Pattern.compile(
        "[0-9]{0,${integerDigits}}+(([.,]+[0-9]{0,${decimalDigits}})?)"
    )

    private fun isInRange(updatedValue: Float): Boolean {
        // The range is checked only when both bounds are given.
        if (min == null || max == null) {
            return true
        }
        return updatedValue <= max && updatedValue >= min
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Builds the text as it would be after the edit, with commas turned into dots. For
        // example, dest "12", dstart = dend = 2 and source "5" give 125f.
        val result = (
                dest.toString().substring(0, dstart) +
                        dest.toString().substring(dend, dest.toString().length)
                ).run {
            substring(0, dstart) +
                    source +
                    substring(dstart, length)
        }
        val input = result.replace(",", ".").toFloatOrNull()
        // Matches the text as it would be after the edit. Returning "" rejects the input, and null
        // keeps it.
        val matcher = pattern.matcher(result)
        if (!matcher.matches() || input == null || !isInRange(input)) {
            return ""
        }
        return null
    }
}
