/*
 * Renders one entry of a tracked parcel's history, with connector lines above and below it. Each
 * Data wraps a HistoryViewModel together with flags for the entry's place in the list and whether
 * to show the arrow. bind fills the title, subtitle, icon and lines from those values. The diff
 * callback identifies entries by date plus description and compares their content by adding
 * caption and dateLocation.
 */
package com.norroria.welreza.client.android.ui.tracking.details.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemTrackingHistoryForArrivedParcelBinding
import com.norroria.welreza.client.android.ui.tracking.viewmodel.history.HistoryViewModel
import ru.welreza.android.utils.extensions.setImageResourceWithTint
import ru.welreza.android.utils.extensions.setVisibleOrGone
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

class HistoryItemDelegate : ViewHolderDelegate<HistoryItemDelegate.Data, ListItemTrackingHistoryForArrivedParcelBinding> {

    /**
     * isFirst and isLast drive the connector lines; isMulti only toggles the arrow.
     */
    data class Data(val history: HistoryViewModel, val isMulti: Boolean, val isFirst: Boolean, val isLast: Boolean)

    override val viewType = R.layout.list_item_tracking_history_for_arrived_parcel

    /**
     * Only Data instances are handled by this delegate.
     */
    override fun isForItem(item: Any) = item is Data

    private inner class ViewHolder(binding: ListItemTrackingHistoryForArrivedParcelBinding) :
        BaseViewHolder<Data, ListItemTrackingHistoryForArrivedParcelBinding>(binding) {

        override fun bind(model: Data?) {
            val data: Data = model ?: return
            val item: HistoryViewModel = data.history
            val isMulti = data.isMulti
            with(binding) {
                // Only the presence of imageName matters: any non-null value gets the same tinted
                // done icon, and a null one leaves the image view untouched.
                item.imageName?.let {
                    imageView.setImageResourceWithTint(
                        R.drawable.ic24_action_done,
                        R.color.grayscale_stone
                    )
                }
                // без описания показывается краткое описание статуса
                titleView.text = item.description ?: item.caption
                // With no dateLocation the subtitle is removed from the layout instead of showing
                // blank text.
                subtitleView.setVisibleOrGone(item.dateLocation != null)
                subtitleView.text = item.dateLocation
                arrowView.setVisibleOrGone(isMulti)

                topLineDivider.setSolidLine(!data.isFirst)
                // The first entry has no line above and the last none below; a single entry, where
                // isFirst and isLast are both true, shows neither.
                topLineDivider.setVisibleOrGone(!data.isFirst)
                bottomLineDivider.setSolidLine(!data.isFirst)
                bottomLineDivider.setVisibleOrGone(!data.isLast)
            }
        }
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<Data, ListItemTrackingHistoryForArrivedParcelBinding> =
        ViewHolder(ListItemTrackingHistoryForArrivedParcelBinding.inflate(inflater, parent, false))

    private val diffUtil = object : DiffUtil.ItemCallback<Data>() {
        // Two entries with the same date and both descriptions null count as the same item.
        override fun areItemsTheSame(oldItem: Data, newItem: Data): Boolean {
            return oldItem.history.date == newItem.history.date &&
                    oldItem.history.description == newItem.history.description
        }

        // The position flags and isMulti are not compared, so a change in them alone does not
        // count as a content change.
        override fun areContentsTheSame(oldItem: Data, newItem: Data): Boolean {
            return oldItem.history.date == newItem.history.date &&
                    oldItem.history.description == newItem.history.description &&
                    oldItem.history.caption == newItem.history.caption &&
                    oldItem.history.dateLocation == newItem.history.dateLocation
        }
    }

    override val diffCallback = diffUtil
}
