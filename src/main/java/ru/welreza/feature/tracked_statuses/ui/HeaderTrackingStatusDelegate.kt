/*
 * Adapter delegate for the section header. It inflates the header layout through view binding and
 * returns a view holder whose bind does nothing, because the header shows no item data.
 */
package ru.welreza.feature.tracked_statuses.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.welreza.feature.trackingstatuses.api.R
import ru.welreza.feature.trackingstatuses.api.databinding.ItemHeaderTrackingStatusBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

internal class HeaderTrackingStatusDelegate :
    SingleViewHolderDelegate<Unit, ItemHeaderTrackingStatusBinding>() {

    private val layoutRes = R.layout.item_header_tracking_status

    /**
     * The view type reuses the layout resource ID, which keeps it distinct from the footer's type.
     */
    override val viewType: Int = layoutRes

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<Unit, ItemHeaderTrackingStatusBinding> {
        val binding: ItemHeaderTrackingStatusBinding = ItemHeaderTrackingStatusBinding.inflate(inflater, parent, false)

        return ViewHolder(binding)
    }

    private class ViewHolder(binding: ItemHeaderTrackingStatusBinding) : BaseViewHolder<Unit, ItemHeaderTrackingStatusBinding>(binding) {
        /**
         * Nothing to bind, because the header's item is always Unit.
         */
        override fun bind(item: Unit?) = Unit
    }
}
