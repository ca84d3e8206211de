/*
 * Adapter delegate for the "show all events" row. It claims items of type
 * CalendarEventShowAllEventsUiState and forwards any tap on the row to the onClick lambda supplied
 * by the owner. The row binds no item data.
 */
package com.norroria.welreza.client.android.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ItemShowAllEventsBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SimpleViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

class ShowAllEventsDelegate(
    private val onClick: () -> Unit,
) : SingleViewHolderDelegate<Any, ItemShowAllEventsBinding>() {

    private val layoutRes = R.layout.item_show_all_events

    /**
     * The layout resource id doubles as the view type, which keeps it distinct from delegates
     * built on other layouts.
     */
    override val viewType: Int
        get() = layoutRes

    override fun isForItem(item: Any): Boolean {
        return item is CalendarEventSectionPm.CalendarEventShowAllEventsUiState
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): BaseViewHolder<Any, ItemShowAllEventsBinding> {
        // attachToRoot is false because the RecyclerView adds the item view to its parent itself.
        val binding = ItemShowAllEventsBinding.inflate(inflater, parent, false)

        return ViewHolder(binding)
    }

    private inner class ViewHolder(binding: ItemShowAllEventsBinding) : SimpleViewHolder<Any, ItemShowAllEventsBinding>(binding) {

        init {
            // The listener is set once per holder rather than on each bind. Because the row shows
            // no item data, nothing has to change when the holder is reused.
            itemView.setOnClickListener { onClick() }
        }

    }
}
