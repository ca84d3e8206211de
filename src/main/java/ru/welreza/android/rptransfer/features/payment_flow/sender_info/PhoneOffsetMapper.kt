/*
 * Maps cursor positions between raw phone digits and mask-formatted text; every mask character
 * other than the placeholder counts as a literal.
 */
package ru.welreza.android.rptransfer.features.payment_flow.sender_info

import androidx.compose.ui.text.input.OffsetMapping

internal class PhoneOffsetMapper(
    private val mask: String,
    private val placeholder: Char
) : OffsetMapping {
    /**
     * Counts the literals among the first offset mask characters and subtracts them; with the
     * default mask, offset 6 covers "+7 (" plus two placeholders and gives 2.
     */
    override fun transformedToOriginal(offset: Int): Int {
        val prefixLength = mask.take(offset).count { it != placeholder }
        return offset - prefixLength
    }

    override fun originalToTransformed(offset: Int): Int {
        var transformedIndex = 0
        // Number of literal mask characters passed so far
        var maskCharCount = 0
        // Advances until it has passed offset placeholders plus every literal seen; with the
        // default mask, offset 3 stops at index 7, just before ")".
        while (transformedIndex < offset + maskCharCount && transformedIndex < mask.length) {
            if (mask[transformedIndex] != placeholder) {
                maskCharCount++
            }
            transformedIndex++
        }
        // Clamps the result to the mask length.
        return minOf(offset + maskCharCount, mask.length)
    }
}
