/*
 * Draws the expandable header of the history list and reports each toggle to the onHeaderClick
 * callback. The expanded flag lives on the delegate, not on a view holder, so every holder it
 * creates reads and writes the same value. A click stores the new state and forwards it. bind then
 * picks the chevron from the same flag.
 */
package com.norroria.welreza.client.android.ui.tracking.details.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ItemHistoryHeaderBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.ExpandableHeaderViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

class HistoryHeaderDelegate(private val onHeaderClick: (Boolean) -> Unit) :
    ViewHolderDelegate<Unit, ItemHistoryHeaderBinding> {

    override val viewType = R.layout.item_history_header

    /**
     * Matches every item, whatever its type.
     */
    override fun isForItem(item: Any) = true

    private inner class ViewHolder(binding: ItemHistoryHeaderBinding) :
        ExpandableHeaderViewHolder<Unit, ItemHistoryHeaderBinding>(binding) {

        override fun onHeaderClick(view: View, expanded: Boolean) {
            super.onHeaderClick(view, expanded)
            // Storing the state on the delegate keeps it when this holder is recycled or a new
            // holder is created.
            this@HistoryHeaderDelegate.expanded = expanded
            this@HistoryHeaderDelegate.onHeaderClick(expanded)
        }

        override fun bind(model: Unit?) {
            // Expanded shows the close chevron, collapsed shows the open one; the flag starts as
            // false, so the first bind shows the open one.
            val arrow = if (expanded) {
                R.drawable.ic24_navigation_dropdown_chevron_close
            } else {
                R.drawable.ic24_navigation_dropdown_chevron_open
            }
            // Route icon at the start, arrow at the end; 0 means no drawable for the top and
            // bottom positions.
            binding.text.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic24_map_route,
                0,
                arrow,
                0
            )
        }
    }


    private var expanded = false

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<Unit, ItemHistoryHeaderBinding> = ViewHolder(ItemHistoryHeaderBinding.inflate(inflater, parent, false))

    private val diffUtil = object : DiffUtil.ItemCallback<Unit>() {
        // Every Unit header counts as the same item.
        override fun areItemsTheSame(oldItem: Unit, newItem: Unit) = true

        // Contents always differ, so each diff rebinds the header and redraws the arrow from the
        // current expanded flag.
        override fun areContentsTheSame(oldItem: Unit, newItem: Unit) = false
    }

    override val diffCallback = diffUtil
}
