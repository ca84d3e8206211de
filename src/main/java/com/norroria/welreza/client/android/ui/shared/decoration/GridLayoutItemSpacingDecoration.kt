package com.norroria.welreza.client.android.ui.shared.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [spacing] pixels between the columns of a grid of [columnCount] columns, shared so that
 * every cell keeps the same width; the outer edges get none.
 */
class GridLayoutItemSpacingDecoration(
    private val spacing: Int,
    private val columnCount: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || columnCount <= 0) return
        val column = position % columnCount
        outRect.left = column * spacing / columnCount
        outRect.right = spacing - (column + 1) * spacing / columnCount
    }
}
