/*
 * Adapter delegate for the section footer. It inflates the footer layout through view binding and
 * produces a view holder that binds nothing, because the footer is static.
 */
package ru.welreza.feature.tracked_statuses.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.welreza.feature.trackingstatuses.api.R
import ru.welreza.feature.trackingstatuses.api.databinding.ItemFooterTrackingStatusBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

internal class FooterTrackingStatusDelegate :
    SingleViewHolderDelegate<Unit, ItemFooterTrackingStatusBinding>() {

    private val layoutRes: Int = R.layout.item_footer_tracking_status

    /**
     * The view type reuses the layout resource ID, so it differs from the header's type and from
     * any delegate that uses a different layout.
     */
    override val viewType: Int = layoutRes

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<Unit, ItemFooterTrackingStatusBinding> {
        val binding: ItemFooterTrackingStatusBinding = ItemFooterTrackingStatusBinding.inflate(inflater, parent, false)

        return ViewHolder(binding)
    }

    private class ViewHolder(binding: ItemFooterTrackingStatusBinding) : BaseViewHolder<Unit, ItemFooterTrackingStatusBinding>(binding) {
        /**
         * Nothing to bind, because the footer's item is always Unit.
         */
        override fun bind(item: Unit?) = Unit
    }
}
