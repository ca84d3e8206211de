/*
 * RecyclerView divider decoration that draws a divider for each laid-out item except the last
 * adapter item. The base class does the drawing, and no per-item preparation is done here.
 */
package com.norroria.welreza.client.android.ui.shared.delivery

import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.ui.shared.BaseDividerDecaration

class DeliveryEvaluationFeedbackDecoration(
    mDrawable: Drawable
) : BaseDividerDecaration(mDrawable) {
    override fun prepareDivider(parent: RecyclerView, position: Int) = Unit

    override fun shouldDrawDivider(parent: RecyclerView, position: Int): Boolean {
        // The position is an index among the laid-out children, not an adapter position, so it is
        // first mapped to an adapter position. With no adapter attached, no divider is drawn.
        val view = parent.getChildAt(position)
        val adapterPosition = parent.getChildAdapterPosition(view)
        val lastPosition = parent.adapter?.let { it.itemCount - 1 } ?: return false
        return adapterPosition != RecyclerView.NO_POSITION && adapterPosition != lastPosition
    }
}
