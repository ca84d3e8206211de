/*
 * Adapter delegate for a placeholder row. It inflates the item_empty layout, uses that layout id
 * as its view type and binds no data, since its item type is Unit.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ItemEmptyBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SimpleViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

class EmptyItemViewHolderDelegate : SingleViewHolderDelegate<Unit, ItemEmptyBinding>() {

    override val viewType = R.layout.item_empty

    override fun createViewHolder(
        inflater: LayoutInflater, parent: ViewGroup
    ): BaseViewHolder<Unit, ItemEmptyBinding> {
        // The parent supplies layout params, while false leaves attaching the view to the list.
        return ViewHolder(ItemEmptyBinding.inflate(inflater, parent, false))
    }

    class ViewHolder(binding: ItemEmptyBinding) :
        SimpleViewHolder<Unit, ItemEmptyBinding>(binding)
}
