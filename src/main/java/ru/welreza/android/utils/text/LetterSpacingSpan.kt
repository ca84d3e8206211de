/*
 * Sets the span's letterSpacing, in ems, on the TextPaint both when text is measured and when it
 * is drawn. This keeps the laid-out width matching the painted glyphs.
 */
package ru.welreza.android.utils.text

import android.annotation.TargetApi
import android.os.Build
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Поддержка интервалов между буквами для API 21+
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class LetterSpacingSpan : MetricAffectingSpan() {
    private var letterSpacing = 0f

    override fun updateDrawState(ds: TextPaint) = applyLetterSpacing(ds)

    override fun updateMeasureState(paint: TextPaint) = applyLetterSpacing(paint)

    private fun applyLetterSpacing(tp: TextPaint) {
        tp.letterSpacing = letterSpacing
    }
}
