/*
 * A list-adapter delegate that inflates the parcel-locker ordering item and sends taps on its
 * button to the onOrderClick callback given by the caller.
 */
package com.norroria.welreza.client.android.ui.tracking.details.pochtomat_order

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ItemPochtomatOrderingBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

class PochtomatOrderingDelegate(
    private val onOrderClick: () -> Unit
) : SingleViewHolderDelegate<PochtomatOrderingDelegate.Data, ItemPochtomatOrderingBinding>() {

    /**
     * The layout resource id doubles as the adapter view type, so it stays distinct from other
     * delegates that use their own layout ids.
     */
    override val viewType: Int = R.layout.item_pochtomat_ordering

    data class Data(
        val isVisible: Boolean
    )

    private inner class ViewHolder(binding: ItemPochtomatOrderingBinding) : BaseViewHolder<Data, ItemPochtomatOrderingBinding>(binding) {

        override fun bind(item: Data?) {
        }

        init {
            // The listener is set once per holder, at creation, so a tap calls the same callback
            // whichever item is bound.
            binding.button.setOnClickListener { onOrderClick() }
        }
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<Data, ItemPochtomatOrderingBinding> {
        // attachToParent is false because the adapter attaches the view to the parent itself.
        val binding = ItemPochtomatOrderingBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }
}
