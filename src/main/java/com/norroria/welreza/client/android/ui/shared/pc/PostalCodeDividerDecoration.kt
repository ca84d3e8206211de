/*
 * Decides, for each visible child of a postal-code list, whether it gets a divider, overriding
 * shouldDrawDivider and leaving prepareDivider empty.
 */
package com.norroria.welreza.client.android.ui.shared.pc

import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.ui.shared.BaseDividerDecaration

/**
 * Разделитель Item в {@link androidx.recyclerview.widget.RecyclerView} списке почтовых индексов.
 */
class PostalCodeDividerDecoration(mDrawable: Drawable) : BaseDividerDecaration(mDrawable) {

    override fun shouldDrawDivider(parent: RecyclerView, position: Int): Boolean {
        // position is an index among attached children and is turned into an adapter position
        // here.
        val vhPosition = parent.getChildAdapterPosition(parent.getChildAt(position))
        // With no adapter attached the method returns false, so nothing is drawn.
        val dataLastItem = parent.adapter?.let { it.itemCount - 1 } ?: return false
        // Example: with 5 items, adapter positions 1 to 3 get a divider, while 0, 4 and -1
        // (RecyclerView.NO_POSITION, a view with no bound position) do not.
        return (vhPosition != -1) && (vhPosition != dataLastItem) && (vhPosition != 0)
    }

    override fun prepareDivider(parent: RecyclerView, position: Int) {}
}
