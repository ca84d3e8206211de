/*
 * Binds one history row under an expanded status group from an immutable Data snapshot. It uses
 * the shared paintChain and strikethroughFlags helpers so its dot and chain line up with the group
 * rows. Equality-based diffing means any changed field replaces the row.
 */
package ru.welreza.feature.tracked_statuses.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ru.welreza.feature.trackingstatuses.api.R
import ru.welreza.feature.trackingstatuses.api.databinding.ItemTrackingStatusBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleDiffUtils
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

/**
 * One history item of an expanded group: its operation and weight, its date and address, and a dot
 * on the group's chain.
 */
internal class TrackingStatusDelegate :
    ViewHolderDelegate<TrackingStatusDelegate.Data, ItemTrackingStatusBinding> {

    /**
     * operationDate fills the title and operationAddress the subtitle; both are non-null, so every
     * history row shows two lines.
     */
    data class Data(
        val operationDate: String,
        val operationAddress: String,
        val itemDotColorRes: Int?,
        val trailColorRes: Int?,
        val strikethrough: Boolean
    )

    override val viewType: Int = R.layout.item_tracking_status

    override fun isForItem(item: Any): Boolean = item is Data

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<Data, ItemTrackingStatusBinding> =
        ViewHolder(ItemTrackingStatusBinding.inflate(inflater, parent, false))

    override val diffCallback: SingleDiffUtils<Data> = SingleDiffUtils()

    /**
     * Not inner, since binding needs nothing from the delegate.
     */
    private class ViewHolder(binding: ItemTrackingStatusBinding) : BaseViewHolder<Data, ItemTrackingStatusBinding>(binding) {

        override fun bind(item: Data?) {
            item ?: return
            with(binding) {
                title.text = item.operationDate
                title.paintFlags = strikethroughFlags(title.paintFlags, item.strikethrough)
                subtitle.text = item.operationAddress
                // A null colour sets a null tint list, which removes any tint left from a previous
                // bind.
                icon.imageTintList = item.itemDotColorRes?.let {
                    ColorStateList.valueOf(ContextCompat.getColor(root.context, it))
                }
                // The dot colour tints both the icon and the upper chain segment, so the two
                // always match.
                paintChain(upperChain, item.itemDotColorRes)
                paintChain(lowerChain, item.trailColorRes)
            }
        }
    }
}
