/*
 * A text field that draws a suffix string after the typed text on the same baseline, only while
 * there is text. The suffix starts right after the measured text plus left padding, but never left
 * of suffixPadding.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.additional

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet

import com.google.android.material.textfield.TextInputEditText

class CurrencySuffixEditText(context: Context, attrs: AttributeSet?) : TextInputEditText(context, attrs) {

    private var suffixPadding: Float = 0f
    private var suffix: String = ""
    private var textPaint: TextPaint = TextPaint()

    override fun onDraw(c: Canvas) {
        super.onDraw(c)

        val text = getText()
        if (text != null && text.length > 0) {
            // With suffixPadding 80 and text 50 px wide plus 16 px padding, the suffix sits at 80.
            // At 70 px wide it moves to 86.
            val prefixWidth = textPaint.measureText(text.toString()).toInt() + getPaddingLeft()
            textPaint.setColor(getCurrentTextColor())
            c.drawText(
                suffix,
                Math.max(prefixWidth.toFloat(), suffixPadding),
                baseline.toFloat(),
                textPaint
            )
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        textPaint.setColor(getCurrentTextColor())
        textPaint.textSize = textSize
        textPaint.textAlign = Paint.Align.LEFT
    }
}
