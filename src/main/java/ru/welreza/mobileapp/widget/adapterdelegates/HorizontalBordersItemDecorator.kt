package ru.welreza.mobileapp.widget.adapterdelegates

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a horizontal list: the first item starts after the start border, items are
 * separated by the between width, and the last item has its own start and end borders (a list
 * of one item takes the start and end borders).
 */
class HorizontalBordersItemDecorator(
    @DimenRes private val startBorderWidthDimenId: Int,
    @DimenRes private val lastStartBorderWidthDimenId: Int,
    @DimenRes private val endBorderWidthDimenId: Int,
    @DimenRes private val lastEndBorderWidthDimenId: Int,
    @DimenRes private val betweenWidthDimenId: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val resources = parent.resources
        val isFirst = position == 0
        val isLast = position == state.itemCount - 1
        val start = when {
            isFirst -> startBorderWidthDimenId
            isLast -> lastStartBorderWidthDimenId
            else -> betweenWidthDimenId
        }
        val end = when {
            !isLast -> null
            isFirst -> endBorderWidthDimenId
            else -> lastEndBorderWidthDimenId
        }
        val startPx = resources.getDimensionPixelSize(start)
        val endPx = end?.let { resources.getDimensionPixelSize(it) } ?: 0
        if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            outRect.set(endPx, 0, startPx, 0)
        } else {
            outRect.set(startPx, 0, endPx, 0)
        }
    }
}
