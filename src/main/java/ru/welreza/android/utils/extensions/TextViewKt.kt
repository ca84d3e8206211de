/*
 * TextView helpers for detecting ellipsis, making annotated text clickable, applying color
 * resources and hiding empty text. The clickable helpers rely on applyClickableSpans and
 * applyClickableSpan to turn clickableText annotations into ClickableSpan ranges. Both then rely
 * on LinkMovementMethod so the spans get touch events.
 */
package ru.welreza.android.utils.extensions

import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

/**
 * layout is null before the first layout pass, which gives false; only the last line is checked
 * for ellipsized characters.
 */
val TextView.isTextEllipsized: Boolean
    get() = layout != null &&
            layout.lineCount > 0 &&
            layout.getEllipsisCount(layout.lineCount - 1) > 0

fun TextView.setClickableText(text: SpannedString, vararg clickableSpan: ClickableSpan?) {
    setText(applyClickableSpans(text, *clickableSpan))
    // Without a link movement method the clickable spans would receive no clicks.
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Reuses the current text, so that text must already carry clickableText annotations. Every such
 * range gets the same span and runs the same callback.
 */
fun TextView.setClickableCallback(colorRes: Int, callback: () -> Unit) {
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(textView: View) {
            callback()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Removes the default underline and keeps the rest of the link styling from super.
            ds.isUnderlineText = false
        }
    }
    applyClickableSpan(
        SpannedString.valueOf(text),
        clickableSpan,
        colorRes
    )
}

fun TextView.setTextColorRes(colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}

/**
 * Присваивает TextView'у значение параметра text, если он не пустой, иначе скрывает TextView
 * @param text Строка, которую нужно присвоить TextView.
 */
fun TextView.setTextOrHide(text: CharSequence?) {
    // Whitespace-only text also hides the view, and the previous text stays in place.
    if (text.isNullOrBlank()) {
        visibility = View.GONE
    } else {
        this.text = text
        visibility = View.VISIBLE
    }
}
