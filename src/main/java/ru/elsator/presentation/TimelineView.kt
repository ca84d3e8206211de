/*
 * Draws a horizontal bar as tall as the view. A segment in progressColor runs from the left edge
 * to progressFraction of the width, and the rest is drawn in backgroundTimeColor.
 */
package ru.elsator.presentation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ru.elsator.R

class TimelineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint()
    var progressColor = ContextCompat.getColor(context, R.color.buzz_ads_time_bar)
    var backgroundTimeColor = 0

    // Part of the width drawn in the progress color
    var progressFraction = 0f

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The stroke width equals the view height (set in onSizeChanged), so drawing at half the
        // stroke keeps the line flush with the top edge.
        val strokeOffset = paint.strokeWidth / 2
        val progressWidth = progressFraction * canvas.width.toFloat()

        paint.color = progressColor
        canvas.drawLine(0f, strokeOffset, progressWidth, strokeOffset, paint)

        // At fraction 1 the progress fills the whole width and the remainder is skipped. For
        // example, fraction 0.25 on width 400 draws progress up to 100 and background from 101 to
        // 400.
        if (progressWidth == canvas.width.toFloat()) {
            return
        }
        paint.color = backgroundTimeColor
        canvas.drawLine(
            progressWidth + 1,
            strokeOffset,
            canvas.width.toFloat(),
            strokeOffset,
            paint
        )
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        paint.strokeWidth = h.toFloat()
    }
}
