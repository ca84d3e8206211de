/*
 * Renders one status row from Data: bind copies the message into the label and shows the status
 * icon only when the item is read. The Data instances come from EzpStatusSectionPm.state, and bind
 * sets only the label text and the icon visibility.
 */
package com.norroria.welreza.client.android.ui.tracking.details.ezp_status

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ItemEzpStatusBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

class EzpStatusDelegate : SingleViewHolderDelegate<EzpStatusDelegate.Data, ItemEzpStatusBinding>() {

    data class Data(
        val isVisible: Boolean,
        val message: String?,
        val isRead: Boolean
    )

    override val viewType = R.layout.item_ezp_status

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<Data, ItemEzpStatusBinding> = ViewHolder(ItemEzpStatusBinding.inflate(inflater, parent, false))

    private inner class ViewHolder(
        binding: ItemEzpStatusBinding
    ) : BaseViewHolder<Data, ItemEzpStatusBinding>(binding) {

        override fun bind(model: Data?) {
            // A null model returns early, so the views keep whatever the previous bind put there.
            val data: Data = model ?: return
            binding.stateLabel.text = data.message
            // GONE rather than INVISIBLE, so an unread status leaves no empty space where the icon
            // would be.
            binding.ezpStatusStateIcon.visibility = if (data.isRead) View.VISIBLE else View.GONE
        }
    }
}
