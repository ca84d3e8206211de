/*
 * Adapter delegate for a free-delivery banner row that reports clicks on the banner's main button
 * along with the row's delivery type. bind stores the type in the banner's tag, and the click
 * handler reads it back from the view it receives. This way one listener, set when the holder is
 * created, serves every item the holder later shows.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ItemFreeDeliveryBinding
import ru.welreza.entities.ti.DeliveryType
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

class FreeDeliveryDelegate(private val onClick: (type: DeliveryType) -> Unit) :
    SingleViewHolderDelegate<DeliveryType, ItemFreeDeliveryBinding>() {

    override val viewType = R.layout.item_free_delivery

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<DeliveryType, ItemFreeDeliveryBinding> {
        return ViewHolder(ItemFreeDeliveryBinding.inflate(inflater, parent, false))
    }

    private inner class ViewHolder(binding: ItemFreeDeliveryBinding) :
        BaseViewHolder<DeliveryType, ItemFreeDeliveryBinding>(binding) {

        init {
            binding.banner.setButtonMainClickListener(::onItemClick)
        }

        private fun onItemClick(view: View) {
            // A missing tag or one that is not a DeliveryType, such as after binding null, makes
            // the click do nothing.
            val item = view.tag as? DeliveryType ?: return
            onClick(item)
        }

        override fun bind(item: DeliveryType?) {
            binding.banner.tag = item
        }
    }
}
