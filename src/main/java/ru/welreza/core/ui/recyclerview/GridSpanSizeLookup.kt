/*
 * Tells a GridLayoutManager how many columns each item spans: items whose view type is in the
 * given set fill the whole row and all others take one column.
 */
package ru.welreza.core.ui.recyclerview

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The internal constructor limits creation to this module.
 */
class GridSpanSizeLookup internal constructor(
    private val adapter: RecyclerView.Adapter<*>,
    private val spanCount: Int,
    private val fullSpanViewTypes: Set<Int>
    ) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // A ConcatAdapter may remap view types, so its wrapped adapter is asked for its own type
        // at the local position; this keeps the ids comparable with fullSpanViewTypes. Example:
        // spanCount 3 and a header type in the set give 3 for headers and 1 for the rest.
        val viewType =
            (adapter as? ConcatAdapter)
            ?.let { it.getWrappedAdapterAndPosition(position).let { pair -> pair.first.getItemViewType(pair.second) } }
            ?: adapter.getItemViewType(position)

        return when {
            viewType in fullSpanViewTypes -> spanCount
            else -> 1
        }
    }
}
