/*
 * Builds a ClickableSpan that passes clicks to onClick and, after the default link styling, sets
 * underlining from underline and replaces the text color only when color is not null.
 */
package ru.welreza.android.utils.extensions

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

fun createClickableSpan(onClick: (View) -> Unit, color: Int? = null, underline: Boolean = false): ClickableSpan {
    return object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick.invoke(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = underline
            color?.let { ds.color = color }
        }
    }
}
