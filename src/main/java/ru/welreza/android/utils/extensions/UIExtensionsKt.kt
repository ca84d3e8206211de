/*
 * Span helpers that mark up text. applyClickableSpan attaches one ClickableSpan to every
 * clickableText annotation and colors the links from a resource, with no press highlight.
 * boldSubstrings and colorSubstrings mark every case-insensitive occurrence of a substring,
 * overlapping ones included, with bold or a background color. An empty text or substring is
 * returned as is.
 */
package ru.welreza.android.utils.extensions

import android.content.Context
import android.graphics.Typeface
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

internal fun TextView.applyClickableSpan(
    text: SpannedString,
    clickableSpan: ClickableSpan,
    colorRes: Int
) {
    val spans = text.getSpans(0, text.length, Annotation::class.java)
    val string = SpannableString(text)
    // One span instance covers every matching annotation, so all ranges share one click handler.
    spans.forEach {
        if (it.key == "font" && it.value == "clickableText") {
            string.setSpan(
                clickableSpan,
                text.getSpanStart(it),
                text.getSpanEnd(it),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    this.text = string
    // Needed for the spans to receive clicks.
    movementMethod = LinkMovementMethod.getInstance()
    setLinkTextColor(context.getColorStateListCompat(colorRes))
    // A transparent highlight hides the background otherwise drawn while a link is pressed.
    setHighlightColor(ContextCompat.getColor(this.context, android.R.color.transparent))
}

fun boldSubstrings(
    text: CharSequence,
    substring: String
): CharSequence {
    if (substring.isEmpty()) {
        return text
    } else {
        if (text.isEmpty()) return text
        val substrings = listOf(substring)
        val indexes: MutableSet<Int> = mutableSetOf()
        // Searches from every start index up to and including text.length and records each match
        // start once in the set. For Abc abc and substring abc the starts are 0 and 4. Overlapping
        // matches are kept, so aa in aaa gives 0 and 1.
        for (i in 0..text.length) {
            // ignoreCase is true, so case is ignored; null means no match at or after i.
            val index = text.findAnyOf(substrings, i, true)
            index?.let {
                indexes.add(it.first)
            }
        }
        val spannableText = SpannableString(text)
        indexes.forEach {
            spannableText.setSpan(
                StyleSpan(Typeface.BOLD),
                it,
                it + substring.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        return spannableText
    }
}

/**
 * Uses the same search as boldSubstrings, but each match gets a background color from colorRes,
 * resolved with the given context.
 */
fun colorSubstrings(
    context: Context,
    text: CharSequence,
    substring: String,
    @ColorRes colorRes: Int
): CharSequence {
    if (substring.isEmpty()) {
        return text
    } else {
        if (text.isEmpty()) return text
        val substrings = listOf(substring)
        val indexes: MutableSet<Int> = mutableSetOf()
        for (i in 0..text.length) {
            val index = text.findAnyOf(substrings, i, true)
            index?.let {
                indexes.add(it.first)
            }
        }
        val spannableText = SpannableString(text)
        indexes.forEach {
            spannableText.setSpan(
                BackgroundColorSpan(ContextCompat.getColor(context, colorRes)),
                it, it + substring.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        return spannableText
    }
}
