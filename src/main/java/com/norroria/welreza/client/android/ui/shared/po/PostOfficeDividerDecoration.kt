/*
 * Decides, for each visible child of a list backed by PostOfficeAdapter, whether a divider is
 * drawn. Any other adapter, or none, gets no dividers.
 */
package com.norroria.welreza.client.android.ui.shared.po

import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.ui.po.PostOfficeAdapter
import com.norroria.welreza.client.android.ui.shared.BaseDividerDecaration

/**
 * Разделитель Item в {@link androidx.recyclerview.widget.RecyclerView} PostOffice.
 */
class PostOfficeDividerDecoration(mDrawable: Drawable) : BaseDividerDecaration(mDrawable) {

    override fun shouldDrawDivider(parent: RecyclerView, position: Int): Boolean {
        val adapter = (parent.adapter as? PostOfficeAdapter) ?: return false

        // position is an index among attached children and is turned into an adapter position
        // here.
        val vhPosition = parent.getChildAdapterPosition(parent.getChildAt(position))
        val dataLastItem = parent.adapter?.let { it.itemCount - 1 } ?: false
        // The row just before an item of view type 2 gets no divider. The last-item check runs
        // first, so getItemViewType is never asked about a position past the end.
        return (vhPosition != -1) && (vhPosition != dataLastItem) && (adapter.getItemViewType(vhPosition + 1) != 2)
    }

    override fun prepareDivider(parent: RecyclerView, position: Int) {}
}
