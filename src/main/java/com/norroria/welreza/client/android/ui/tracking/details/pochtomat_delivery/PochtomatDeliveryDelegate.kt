/*
 * Shows one pochtomat delivery row as a banner. createViewHolder inflates the row's binding, and
 * bind copies the code, date-time and address into the banner's header and two body lines. The
 * banner's main button hands the whole Data back through onClick.
 */
package com.norroria.welreza.client.android.ui.tracking.details.pochtomat_delivery

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ItemPochtomatDeliveryBinding
import ru.welreza.entities.ti.CurrentDelivery
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

/**
 * The pochtomat delivery row: the pick-up code, the delivery time and the address on a banner.
 */
class PochtomatDeliveryDelegate(
    private val onClick: (Data) -> Unit
) : SingleViewHolderDelegate<PochtomatDeliveryDelegate.Data, ItemPochtomatDeliveryBinding>() {

    /**
     * The layout id also serves as the view type, so it differs from delegates that use other
     * layouts.
     */
    override val viewType: Int = R.layout.item_pochtomat_delivery

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<Data, ItemPochtomatDeliveryBinding> {
        // The view is not attached here; the list adds it itself.
        return ViewHolder(ItemPochtomatDeliveryBinding.inflate(inflater, parent, false))
    }

    private inner class ViewHolder(
        binding: ItemPochtomatDeliveryBinding
    ) : BaseViewHolder<Data, ItemPochtomatDeliveryBinding>(binding) {

        override fun bind(item: Data?) {
            // A null item leaves the row as it was last bound.
            item ?: return
            binding.deliveryBanner.setTextHeader(item.code)
            binding.deliveryBanner.setTextBody1(item.dateTime)
            binding.deliveryBanner.setTextBody2(item.address)
            // The click passes the whole item, including its delivery, to the caller.
            binding.deliveryBanner.setButtonMainClickListener { onClick(item) }
        }
    }

    data class Data(
        val isShown: Boolean,
        val code: String?,
        val dateTime: String?,
        val address: String?,
        val delivery: CurrentDelivery?
    )
}
