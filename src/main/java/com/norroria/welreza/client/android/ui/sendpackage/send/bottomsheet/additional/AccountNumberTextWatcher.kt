/*
 * Shows an account number in groups of four without adding any characters. After every edit it
 * removes its old spans and marks the last character of each full group with a span that draws
 * that character plus a trailing space. The Editable keeps only the typed characters, so
 * toString() on it has no separators.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.additional

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ReplacementSpan

class AccountNumberTextWatcher : TextWatcher {

    private var groupSize = 4

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Old spans are removed first because this runs after every edit and positions shift. Without
     * that, stale separators would stay on characters that moved.
     */
    override fun afterTextChanged(editable: Editable) {
        editable.getSpans(0, editable.length, SpaceSpan::class.java)
            .forEach { editable.removeSpan(it) }
        insertSpaces(editable)
    }

    private fun insertSpaces(editable: Editable) {
        val length = editable.length

        // Пробел после каждой полной группы, кроме последнего символа текста
        for (i in 1..(length - 1) / groupSize) {
            // For length 9 the loop runs i = 1..2, spanning indices 3..4 and 7..8. For length 8
            // only i = 1 runs, since (8 - 1) / 4 = 1, so no space follows the final group.
            editable.setSpan(SpaceSpan(), i * groupSize - 1, i * groupSize, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    inner class SpaceSpan : ReplacementSpan() {

        private val spaceText = " "

        override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            // Draws the covered character followed by a space on the same baseline.
            canvas.drawText(text.subSequence(start, end).toString() + spaceText, x, y.toFloat(), paint)
        }

        override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
            // The width must include the space, or the following characters would be drawn over
            // it. toInt truncates the sum.
            return (paint.measureText(spaceText, 0, 1) + paint.measureText(text, start, end)).toInt()
        }
    }
}
