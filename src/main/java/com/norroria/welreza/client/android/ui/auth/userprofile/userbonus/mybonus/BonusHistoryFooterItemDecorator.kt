package com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.mybonus

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView

/**
 * Lets the bonus history footer fill the list down to its bottom edge: after each layout pass the
 * footer holder is asked to update its height while that height differs from the gap below it.
 */
class BonusHistoryFooterItemDecorator : RecyclerView.ItemDecoration() {

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i)
            val viewHolder = parent.getChildViewHolder(view)
            if (viewHolder is BonusHistoryFooterItemDecoration && view.height != parent.height - view.top) {
                viewHolder.updateFooterHeight()
            }
        }
    }

    // Marks the view holder that stretches to the bottom of the list
    interface BonusHistoryFooterItemDecoration {
        fun updateFooterHeight()
    }
}
