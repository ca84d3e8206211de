/*
 * Draws a 1-based number under each preview and reserves room for it below every item. The text
 * paint comes from a text appearance and is built on the first call, and that call also fills
 * textTop and textHeight. getItemOffsets uses textHeight for the gap, and onDrawOver uses textTop
 * to place the baseline. Finding a PDF preview ends the drawing pass.
 */
package com.norroria.welreza.client.android.ui.sendezp

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.R
import ru.welreza.entities.media.FileType

internal class PreviewNumDecorator : RecyclerView.ItemDecoration() {

    private var paint: Paint? = null
    private var textTop = 0f
    private var textHeight = 0

    /**
     * The elvis keeps the existing paint, so the view, colour and font metrics are built and read
     * only the first time.
     */
    private fun initPaint(parent: RecyclerView) {
        paint = paint ?: AppCompatTextView(parent.context).apply {
            TextViewCompat.setTextAppearance(this, R.style.TextAppearance_WelreZa_SuperscriptRegular)
        }.let {
            val textPaint = it.paint
            textPaint.color = ContextCompat.getColor(parent.context, R.color.grayscale_stone)
            textPaint.textAlign = Paint.Align.CENTER
            textPaint
        }.also {
            it.fontMetrics?.apply {
                textTop = this.top
            }?.run {
                // textTop is negative, since font tops lie above the baseline. For example, top
                // -20 and bottom 5 give a height of 25 px.
                textHeight = (bottom - textTop).toInt()
            }
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        initPaint(parent)
        // Reserves the text height under every item, with nothing on the other sides.
        outRect.set(0, 0, 0, textHeight)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        initPaint(parent)
        val adapter = parent.adapter as? PreviewAdapter ?: return
        parent.children.forEach { view ->
            val position = parent.getChildAdapterPosition(view)
            // -1 is RecyclerView.NO_POSITION, which a child has while it is being removed or is
            // not yet bound.
            if (position == -1) {
                return@forEach
            }
            val data = adapter.previews.getOrNull(position)
            // A PDF preview stops numbering for the whole list
            if (data?.attachInfo?.fileType == FileType.PDF) {
                // This returns from onDrawOver itself and not just the lambda, but numbers already
                // drawn for earlier children stay on the canvas.
                return
            }
            val dataPosition = with(adapter) { position.toDataPosition } + 1
            // Any data position below 0 gives a value of 0 or less, and nothing is drawn for it.
            if (dataPosition > 0) {
                // Centres the text over the item plus half its right margin. For example, left
                // 100, width 60 and margin 8 give x = 100 + 34 = 134.
                val x = view.left + (view.width + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)) / 2f
                // Subtracting the negative top puts the text's top edge at the view's height,
                // inside the reserved gap.
                val y = view.height - textTop
                c.drawText(dataPosition.toString(), x, y, paint!!)
            }
        }
    }
}
