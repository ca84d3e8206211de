/*
 * Renders a DeliveryDescriptionItem as a status row with a title, a description, and optional
 * period and extra-description lines. The delegate is chosen by item type, inflates a fresh
 * binding per holder, and returns one shared SingleDiffUtils instance on every diffCallback read.
 * Each non-null bind sets the visibility of every view, so a recycled holder never shows an
 * optional line from its previous item.
 */
package com.norroria.welreza.client.android.ui.delivery.delegatestatusview

import android.view.LayoutInflater
import android.view.ViewGroup

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemDeliveryDescriptionBinding

import ru.welreza.android.utils.extensions.getColor
import ru.welreza.android.utils.extensions.makeGone
import ru.welreza.android.utils.extensions.makeVisible
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleDiffUtils
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

class DeliveryDescriptionViewHolderDelegate :
    ViewHolderDelegate<DeliveryDescriptionItem, ListItemDeliveryDescriptionBinding> {

    override val viewType: Int = 5001

    override fun isForItem(item: Any): Boolean = item is DeliveryDescriptionItem

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<DeliveryDescriptionItem, ListItemDeliveryDescriptionBinding> =
        ViewHolder(ListItemDeliveryDescriptionBinding.inflate(inflater, parent, false))


    private val diffUtils = SingleDiffUtils<DeliveryDescriptionItem>()

    override val diffCallback get() = diffUtils

    private inner class ViewHolder(
        binding: ListItemDeliveryDescriptionBinding
    ) : BaseViewHolder<DeliveryDescriptionItem, ListItemDeliveryDescriptionBinding>(binding) {

        override fun bind(item: DeliveryDescriptionItem?) {
            // A null item leaves the row exactly as the previous bind left it.
            if (item == null) return
            with(binding) {
                statusTitle.setText(item.titleResId)
                statusTitle.makeVisible()

                // The period is formatted into a string resource template; without a period the
                // line is set gone rather than left showing an earlier item's text.
                item.deliveryPeriod?.let {
                    deliveryPeriod.text = deliveryPeriod.context.getString(R.string.delivery_status_common_payment_processed_hint, it)
                    deliveryPeriod.makeVisible()
                } ?: deliveryPeriod.makeGone()

                statusDescription.setText(item.descriptionResId)
                statusDescription.makeVisible()
                // Colour is set on every bind, falling back to grayscale_carbon when the item
                // gives none, so a recycled row never keeps a previous item's colour.
                statusDescription.setTextColor(statusDescription.getColor(item.descriptionColorResId ?: R.color.grayscale_carbon))

                // Same show-or-gone handling as the period line.
                item.extraDescriptionResId?.let {
                    extraStatusDescription.setText(it)
                    extraStatusDescription.makeVisible()
                } ?: extraStatusDescription.makeGone()
            }
        }
    }
}
