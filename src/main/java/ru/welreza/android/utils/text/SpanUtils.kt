/*
 * Wraps a string in a SpannableString with a TextAppearanceSpan from the given style resource. The
 * span covers either the whole text or only the first occurrence of a substring.
 */
package ru.welreza.android.utils.text

import android.content.Context
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.TextAppearanceSpan

object SpanUtils {

    /**
     * Создает [SpannableString] с указанным [TextAppearanceSpan] по всей длине строки.
     */
    fun createAppearanceSpan(context: Context, str: String, textAppearance: Int): SpannableString {
        return SpannableString(str).also {
            // The span covers indices 0 until length. With EXCLUSIVE_EXCLUSIVE, text inserted
            // later at either edge does not take the appearance.
            it.setSpan(TextAppearanceSpan(context, textAppearance), 0, it.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Создает [SpannableString] с указанным [TextAppearanceSpan] применённом к выбранному [subStr] в тексте [str]
     */
    fun createPartialAppearanceSpan(context: Context, str: String, subStr: String, textAppearance: Int): SpannableString {
        return SpannableString(str).also {
            // Only the first match is styled. For example, str "a-b-b" with subStr "b" gets a span
            // over 2..3. If there is no match, the text is returned unstyled.
            if (str.indexOf(subStr) >= 0) {
                it.setSpan(
                    TextAppearanceSpan(context, textAppearance),
                    str.indexOf(subStr),
                    str.indexOf(subStr) + subStr.length,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
}
