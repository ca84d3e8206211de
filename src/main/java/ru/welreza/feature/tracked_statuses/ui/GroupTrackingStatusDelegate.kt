/*
 * Binds one status group row of the tracking statuses list from an immutable Data snapshot. The
 * adapter picks this delegate for any Data instance. The view holder writes every view on each
 * bind, so a recycled row keeps nothing from its previous item. paintChain and strikethroughFlags
 * are shared with TrackingStatusDelegate, so the group rows and history rows draw their chain and
 * struck-out text the same way.
 */
package ru.welreza.feature.tracked_statuses.ui

import android.content.res.ColorStateList
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ru.welreza.feature.trackingstatuses.api.R
import ru.welreza.feature.trackingstatuses.api.databinding.ItemGroupTrackingStatusBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleDiffUtils
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

/**
 * A status group row: its icon on the chain, title and subtitle, and an arrow when it has history
 * items; a tap on an expandable row hands its id to onChangeExpandGroup.
 */
internal class GroupTrackingStatusDelegate(
    private val onChangeExpandGroup: (TrackingStatusesSectionPm.GroupId?) -> Unit
) : ViewHolderDelegate<GroupTrackingStatusDelegate.Data, ItemGroupTrackingStatusBinding> {

    /**
     * Colour and image fields are resource ids resolved at bind time. A null dot or trail colour
     * hides that chain segment.
     */
    data class Data(
        val id: TrackingStatusesSectionPm.GroupId,
        val title: String?,
        val subtitle: String?,
        val imageRes: Int,
        val imageTintRes: Int,
        val imageBackgroundTintRes: Int,
        val itemDotColorRes: Int?,
        val trailColorRes: Int?,
        val expandable: Boolean,
        val expanded: Boolean,
        val strikethrough: Boolean
    )

    /**
     * The layout resource id doubles as the view type that tells this delegate's rows apart from
     * other delegates' rows.
     */
    override val viewType: Int = R.layout.item_group_tracking_status

    override fun isForItem(item: Any): Boolean = item is Data

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<Data, ItemGroupTrackingStatusBinding> =
        ViewHolder(ItemGroupTrackingStatusBinding.inflate(inflater, parent, false))

    /**
     * Sameness here is plain equality. When an expanded flag or a title changes, DiffUtil sees a
     * removed item and a new one rather than a changed item.
     */
    override val diffCallback: SingleDiffUtils<Data> = SingleDiffUtils()

    private inner class ViewHolder(binding: ItemGroupTrackingStatusBinding) : BaseViewHolder<Data, ItemGroupTrackingStatusBinding>(binding) {

        override fun bind(item: Data?) {
            // A null item leaves the row as it was last bound.
            item ?: return
            with(binding) {
                val context = root.context
                title.text = item.title
                // The flag is both set and cleared, because a recycled view may carry a
                // strikethrough from an earlier item.
                title.paintFlags = strikethroughFlags(title.paintFlags, item.strikethrough)
                subtitle.text = item.subtitle
                // Only null hides the subtitle; an empty string keeps an empty visible line.
                subtitle.visibility = if (item.subtitle == null) View.GONE else View.VISIBLE
                icon.setImageResource(item.imageRes)
                icon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, item.imageTintRes))
                icon.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, item.imageBackgroundTintRes))
                paintChain(upperChain, item.itemDotColorRes)
                paintChain(lowerChain, item.trailColorRes)
                arrow.visibility = if (item.expandable) View.VISIBLE else View.GONE
                // The same arrow image points the other way when the group is open.
                arrow.rotation = if (item.expanded) 180f else 0f
                // The listener is replaced on every bind, and a tap on a non-expandable row does
                // nothing. The class is inner so that the lambda can reach onChangeExpandGroup.
                root.setOnClickListener { if (item.expandable) onChangeExpandGroup(item.id) }
            }
        }
    }
}

/**
 * A chain segment shows in the given colour, or stays out of sight when there is none.
 */
internal fun paintChain(chain: View, colorRes: Int?) {
    // INVISIBLE keeps the segment's space in the layout, unlike GONE, so rows keep the same
    // geometry with or without a chain.
    chain.visibility = if (colorRes == null) View.INVISIBLE else View.VISIBLE
    // With no colour the old background stays, but the view is hidden.
    colorRes?.let { chain.setBackgroundColor(ContextCompat.getColor(chain.context, it)) }
}

/**
 * Only the strikethrough bit changes. With flags holding anti-alias and strikethrough, false
 * clears the strikethrough bit and keeps anti-alias, and true ORs the bit back in.
 */
internal fun strikethroughFlags(flags: Int, strikethrough: Boolean): Int =
    if (strikethrough) flags or Paint.STRIKE_THRU_TEXT_FLAG else flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
