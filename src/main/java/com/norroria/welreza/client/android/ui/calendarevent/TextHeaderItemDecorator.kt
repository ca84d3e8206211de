/*
 * Draws a text header above the list rows that the hasHeader predicate selects, comparing each
 * row's item with the one before it. getItemOffsets reserves a gap of the header's height above
 * such rows, and onDrawOver later paints into that gap. Both use one inflated TextView, which is
 * laid out and drawn again for every header. Items are read only from a BaseDelegationAdapter;
 * with any other adapter, both items passed to the callbacks are null.
 */
package com.norroria.welreza.client.android.ui.calendarevent

import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.R
import ru.welreza.mobileapp.widget.adapterdelegates.BaseDelegationAdapter
import kotlin.math.roundToInt

/**
 * Добавит отступ с тексом над элементами списка.
 *
 * @param parent нужен для инфлейта заголовка.
 * @param hasHeader принимает предыдущий элемент и текущий, решить, нужен загаловок или нет.
 * @param getHeaderText парсит нужный текст из элемента.
 */
class TextHeaderItemDecorator<T>(
    parent: RecyclerView,
    private val hasHeader: (prevItem: Any?, currentItem: Any?) -> Boolean,
    private val getHeaderText: (currentItem: Any?) -> CharSequence?
) : RecyclerView.ItemDecoration() {

    /**
     * This view is never attached to the RecyclerView, so it must be measured and laid out by hand
     * before it can draw.
     */
    private val headerView =
        LayoutInflater.from(parent.context).inflate(R.layout.notification_date_header, parent, false) as TextView

    private val headerBounds = Rect(0, 0, 0, 0)

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below headerView.
     */
    init {
        measureAndLayoutHeader()
    }

    private val headerHeight: Int

    init {
        // Reads the height produced by the measurement in the first init block.
        headerHeight = headerView.measuredHeight
    }

    private fun measureAndLayoutHeader() {
        // UNSPECIFIED in both directions lets the header take the natural size of the layout's
        // initial text. Offsets and drawing then reuse this single measurement.
        val w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        headerView.measure(w, h)
        headerView.layout(0, 0, headerView.measuredWidth, headerView.measuredHeight)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val vh = parent.findContainingViewHolder(view)!!
        val adapter = vh.bindingAdapter as? BaseDelegationAdapter<*>
        // At position 0 the index is -1, so prevItem is null and currentItem is item 0. A holder
        // with no adapter position (NO_POSITION, -1) gets null for both.
        val prevItem = (vh.bindingAdapterPosition - 1)
            .takeIf { it >= 0 }
            ?.let { adapter?.getItem(it) }
        val currentItem = (vh.bindingAdapterPosition)
            .takeIf { it >= 0 }
            ?.let { adapter?.getItem(it) }
        if (hasHeader(
                prevItem,
                currentItem
            )
        ) {
            // Only the top offset is set, which pushes the row down by the header height.
            outRect.set(0, headerView.measuredHeight, 0, 0)
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        // This runs after the children are drawn, so headers paint over the rows.
        for (i in 0 until childCount) {
            val vh = parent.findContainingViewHolder(parent.getChildAt(i))!!
            val adapter = vh.bindingAdapter as? BaseDelegationAdapter<*>
            val prevItem = (vh.bindingAdapterPosition - 1)
                .takeIf { it >= 0 }
                ?.let { adapter?.getItem(it) }
            val currentItem = (vh.bindingAdapterPosition)
                .takeIf { it >= 0 }
                ?.let { adapter?.getItem(it) }
            if (hasHeader(prevItem, currentItem)) {
                val child = parent.getChildAt(i)
                headerView.text = getHeaderText(currentItem)
                // The header is laid out to the parent's width on each pass, keeping the height
                // from the initial measurement.
                headerView.layout(parent.left, 0, parent.right, headerView.measuredHeight)

                c.save()
                parent.getDecoratedBoundsWithMargins(child, headerBounds)
                // The decorated top includes the reserved offset, so the header lands in the gap.
                // Adding translationY keeps the header with a row that is animating, and
                // save/restore stops the translation from affecting later draws.
                c.translate(0f, headerBounds.top + child.translationY.roundToInt().toFloat())
                headerView.draw(c)
                c.restore()
            }
        }
    }
}
