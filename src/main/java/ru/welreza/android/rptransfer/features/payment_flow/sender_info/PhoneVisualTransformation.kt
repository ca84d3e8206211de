/*
 * Formats typed phone digits into a fixed mask for a Compose text field, inserting the mask's
 * literal characters between them. Cursor mapping is delegated to PhoneOffsetMapper, built with
 * the same mask and placeholder so that positions agree. equals compares both properties, so two
 * instances with the same mask and placeholder are treated as equal.
 */
package ru.welreza.android.rptransfer.features.payment_flow.sender_info

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class PhoneVisualTransformation(
    private val mask: String = "+7 (|||) |||-||||",
    private val placeholder: Char = '|'
) : VisualTransformation {

    /**
     * Maximum number of digits the mask holds; 10 for the default mask.
     */
    private val placeholderCount: Int = mask.count { it == placeholder }

    override fun filter(text: AnnotatedString): TransformedText {

        // The input is cut to this length before non-digits are dropped, so non-digit characters
        // also use up the limit.
        val filteredText = if (text.length > placeholderCount) text.take(placeholderCount) else text

        val digitsOnly = StringBuilder()

        for (char in filteredText) {
            if (char.isDigit()) digitsOnly.append(char)
        }

        val formatted = AnnotatedString.Builder()
        var maskIndex = 0
        var digitIndex = 0

        if (digitsOnly.isNotEmpty()) {
            // Writes one digit per placeholder; at a literal, it appends the whole run up to the
            // next placeholder. Literals after the last digit are left out, so "123" becomes "+7
            // (123".
            while (digitIndex < digitsOnly.length && maskIndex < mask.length) {
                if (mask[maskIndex] == placeholder) {
                    formatted.append(digitsOnly[digitIndex])
                    maskIndex++
                    digitIndex++
                } else {
                    // This runs only while digits remain, and digits never outnumber placeholders,
                    // so a later placeholder always exists.
                    val nextPlaceholderIndex = mask.indexOf(placeholder, maskIndex)
                    formatted.append(mask.substring(maskIndex, nextPlaceholderIndex))
                    maskIndex = nextPlaceholderIndex
                }
            }
        }

        return TransformedText(
            text = formatted.toAnnotatedString(),
            PhoneOffsetMapper(mask, placeholder)
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneVisualTransformation) return false

        if (mask != other.mask) return false
        if (placeholder != other.placeholder) return false

        return true
    }

    /**
     * Uses only the mask; equal instances share a mask, so this stays consistent with equals.
     */
    override fun hashCode(): Int {
        return mask.hashCode()
    }
}
