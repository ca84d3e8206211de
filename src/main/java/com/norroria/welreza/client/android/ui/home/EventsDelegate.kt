/*
 * Renders a fixed home-screen block with a QR button and a find-post-offices button, each
 * forwarding its tap to the callback given to the delegate. The item carries no data, so bind does
 * nothing and every holder looks the same.
 */
package com.norroria.welreza.client.android.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ItemMainEventsBinding

import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

/**
 * Typed on Any because the bound item's value is never read.
 */
class EventsDelegate(
    private val onQrButtonClick: () -> Unit,
    private val onFindPostOfficesButtonClick: () -> Unit
) : SingleViewHolderDelegate<Any, ItemMainEventsBinding>() {

    private val layoutRes = R.layout.item_main_events

    override val viewType: Int
        get() = layoutRes

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<Any, ItemMainEventsBinding> {
        return ViewHolder(
            binding = ItemMainEventsBinding.inflate(inflater, parent, false)
        )
    }

    private inner class ViewHolder(
        binding: ItemMainEventsBinding
    ) : BaseViewHolder<Any, ItemMainEventsBinding>(binding) {

        init {
            // Listeners are set once when the holder is created, because they do not depend on the
            // bound item.
            binding.qrButton.setOnClickListener {
                onQrButtonClick()
            }
            binding.findPostOfficesButton.setOnClickListener {
                onFindPostOfficesButtonClick()
            }
        }

        override fun bind(item: Any?) {}
    }
}
