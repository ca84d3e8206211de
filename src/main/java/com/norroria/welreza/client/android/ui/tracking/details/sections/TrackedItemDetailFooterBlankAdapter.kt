/*
 * Shows at most one footer row, a cancellation blank, for a tracked item. setModel rebuilds a
 * position-to-view-type map and stores the item, and the item count, view types and stable ids are
 * all read from that map. The row's click is wired once per created holder and forwarded to the
 * BlanksCallback, while binding sets nothing per item.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.ListViewHolder
import com.norroria.welreza.client.android.base.view.ObjectAdapter
import com.norroria.welreza.client.android.databinding.ListItemTrackingBlankFooterBinding
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.history.HistoryViewModels
import ru.welreza.android.utils.UiUtils

/**
 * Адаптер для отображения бланков
 */
class TrackedItemDetailFooterBlankAdapter() :
    ObjectAdapter<DetailedTrackedItemViewModel>()
{
    private var callback: BlanksCallback? = null
    private var historyViewModels: HistoryViewModels? = null

    /**
     * Keys are adapter positions, filled from 0 upward because setModel uses the current size as
     * the next key.
     */
    private val viewTypes = SparseIntArray()

    init {
        setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return if (data != null) viewTypeCount else 0
    }

    /**
     * Ids are fixed per row kind: the cancel row gets 6 and any other type gets 30000, so a row
     * keeps its id across setModel calls.
     */
    override fun getItemId(position: Int): Long {
        val typeId = getItemViewType(position)
        return if (typeId == CANCEL_BLANK) BLANK_CANCEL_REQUEST else ID_OFFSET
    }

    /**
     * Only negative positions are rejected here; a position missing from the map yields
     * SparseIntArray's default 0, which the layout and binding lookups reject.
     */
    override fun getItemViewType(position: Int): Int {
        if (!position.isValidPosition()) {
            throw IllegalStateException("ViewType incorrect")
        }
        return getViewTypeAt(position)
    }

    override fun getBindingInflater(viewType: Int): (View) -> ViewBinding {
        return when (viewType) {
            CANCEL_BLANK -> ListItemTrackingBlankFooterBinding::bind
            else -> throw IllegalStateException("wrong view type: $viewType")
        }
    }

    override fun getLayoutRes(viewType: Int): Int {
        return when (viewType) {
            CANCEL_BLANK -> R.layout.list_item_tracking_blank_footer
            else -> throw IllegalStateException("wrong view type")
        }
    }

    /**
     * The listener and icon are set when the holder is created, so rebinding a recycled holder
     * does not add them again.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<DetailedTrackedItemViewModel> {
        val result = super.onCreateViewHolder(parent, viewType)
        val view = result.itemView

        when (viewType) {

            CANCEL_BLANK -> {
                val footerBinding = result.binding as ListItemTrackingBlankFooterBinding
                footerBinding.blankText.setOnClickListener(::onFooterClick)
                UiUtils.setLeftDrawable(
                    footerBinding.blankText,
                    R.drawable.ic24_file_blank,
                    R.color.common_xenon
                )
            }
        }

        return result
    }


    private fun onFooterClick(v: View) {
        callback?.onBlankClick()
    }

    override fun bindItem(
        item: DetailedTrackedItemViewModel,
        position: Int,
        view: View,
        holder: ViewHolder
    ) {
        getItemViewType(position)
    }

    /**
     * For a cancelable item the map becomes {0: CANCEL_BLANK} and the count is 1; for a null or
     * non-cancelable item it stays empty and the count is 0. The map is rebuilt before the data is
     * set and the full refresh is sent, so the new count is ready when the list asks for it.
     */
    fun setModel(data: DetailedTrackedItemViewModel?) {
        historyViewModels = HistoryViewModels(data?.history)
        viewTypes.clear()
        if (data?.isCancelable() == true) {
            viewTypes.put(viewTypeCount, CANCEL_BLANK)
        }
        super.data = data
        notifyDataSetChanged()
    }

    /**
     * Rebinds the current rows without changing how many there are.
     */
    fun refreshItems() {
        notifyItemRangeChanged(0, viewTypeCount)
    }

    fun setCallback(callback: BlanksCallback?) {
        this.callback = callback
    }

    private val viewTypeCount: Int
        get() = viewTypes.size()

    private fun Int.isValidPosition(): Boolean = this >= 0

    private fun getViewTypeAt(position: Int): Int {
        return viewTypes.get(position)
    }

    interface BlanksCallback {
        fun onBlankClick()
    }

    companion object {
        private const val CANCEL_BLANK = 11
        private const val ID_OFFSET = 30000L
        private const val BLANK_CANCEL_REQUEST = 6L
    }
}
