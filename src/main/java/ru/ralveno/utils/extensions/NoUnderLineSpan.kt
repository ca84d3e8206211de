package ru.ralveno.utils.extensions

import android.text.TextPaint
import android.text.style.UnderlineSpan

/**
 * Applies UnderlineSpan's draw setup, then turns the underline off. Reversing those two steps
 * would bring the underline back.
 */
class NoUnderLineSpan : UnderlineSpan() {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
