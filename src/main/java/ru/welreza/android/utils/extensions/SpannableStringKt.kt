/*
 * Turns Annotation spans with key font in a SpannedString, such as text from a string resource,
 * into real spans. The clickable and bold helpers copy the text into a SpannableString. They then
 * place a span over the range of each annotation whose value is clickableText or bold. Ranges are
 * read from the source text, which the copy matches character for character. setColorForSubstring
 * colors the first occurrence of a plain substring.
 */
package ru.welreza.android.utils.extensions

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View

import androidx.annotation.ColorInt

fun applyClickableSpans(text: SpannedString, vararg clickableSpan: ClickableSpan?): SpannableString {
    val spans = text.getSpans(0, text.length, Annotation::class.java)
    val string = SpannableString(text)
    // number counts every annotation visited, matching or not. A clickable range therefore uses
    // the vararg index equal to its position among all annotations from getSpans: with bold,
    // clickableText, clickableText, the two ranges take spans 1 and 2.
    var number = 0
    spans.forEach {
        if (it.key == "font" && it.value == "clickableText") {
            // Copied to a val so the fallback span reports this annotation's index rather than the
            // counter's final value.
            val index = number
            string.setSpan(
                clickableSpan.getOrNull(number) ?: object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        Log.e(
                            null, "Method click for annotation with index:" +
                                    "$index is empty." +
                                    " Please add same number of ClickableSpan as number of annotation."
                        )
                    }
                },
                text.getSpanStart(it),
                text.getSpanEnd(it),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Incremented for every annotation, outside the match check.
        number++
    }
    return string
}

/**
 * Every bold annotation gets its own StyleSpan; text without one comes back with no new spans.
 */
fun applyBoldSpans(text: SpannedString): SpannableString {
    val spans = text.getSpans(0, text.length, Annotation::class.java)
    val string = SpannableString(text)
    spans.forEach {
        if (it.key == "font" && it.value == "bold") {
            string.setSpan(
                StyleSpan(Typeface.BOLD),
                text.getSpanStart(it),
                text.getSpanEnd(it),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    return string
}

@SuppressLint("ResourceAsColor")
fun SpannableString.setColorForSubstring(
    substring: String,
    @ColorInt color: Int
) {
    // Only the first occurrence is colored. The substring must occur, because indexOf gives -1
    // otherwise and that start goes straight to setSpan.
    val idx: Int = indexOf(substring)
    setSpan(
        ForegroundColorSpan(color),
        idx,
        idx + substring.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}
