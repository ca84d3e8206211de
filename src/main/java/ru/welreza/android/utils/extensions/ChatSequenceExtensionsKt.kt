/*
 * Text helpers: a whole-string check for Cyrillic letters, digits and a few punctuation marks, and
 * a helper that styles the text between the first pair of token occurrences and removes both
 * tokens.
 */
package ru.welreza.android.utils.extensions

import android.text.SpannableStringBuilder
import android.text.style.CharacterStyle

fun CharSequence.isCyrillicOrDigits(): Boolean = Regex("[\u0401\u0451\u0410-\u042f\u0430-\u044f0-9 '.,-]+").matches(this)

fun CharSequence.applyStyleBetweenTokens(
    token: String,
    vararg cs: CharacterStyle,
): CharSequence {
    val tokenLength = token.length
    // Example: "a*b*c" with token "*" gives from 2 and to 3, so "b" is styled; the closing token
    // is deleted first so that from stays valid, and the result is "abc".
    val from = this.toString().indexOf(token) + tokenLength
    val to = this.toString().indexOf(token, from)
    return if (from > -1 && to > -1) {
        val builder = SpannableStringBuilder(this)
        for (style in cs) {
            builder.setSpan(style, from, to, 0)
        }
        builder.delete(to, to + tokenLength)
        builder.delete(from - tokenLength, from)
    } else {
        this
    }
}
