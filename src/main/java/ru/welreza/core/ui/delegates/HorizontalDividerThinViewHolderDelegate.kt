/*
 * Supplies a data-less RecyclerView row (item type Unit) that only shows a thin horizontal
 * divider. Its layout resource id is also its view type, and createViewHolder wraps the inflated
 * binding in a holder that declares no bind override.
 */
package ru.welreza.core.ui.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import ru.welreza.core.ui.R
import ru.welreza.core.ui.databinding.ItemHorizontalDividerThinBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SimpleViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

class HorizontalDividerThinViewHolderDelegate : SingleViewHolderDelegate<Unit, ItemHorizontalDividerThinBinding>() {

    @get:LayoutRes
    override val viewType = R.layout.item_horizontal_divider_thin

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<*, *> {
        // Inflated with attachToRoot false since RecyclerView adds the item view to the parent
        // itself.
        val binding = ItemHorizontalDividerThinBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    private inner class ViewHolder(binding: ItemHorizontalDividerThinBinding) :
        SimpleViewHolder<Unit, ItemHorizontalDividerThinBinding>(binding)
}
