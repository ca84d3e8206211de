/*
 * Shows ConsolidatedDeliveryData entries as tappable cells, with the name as title and the barcode
 * as subtitle. All holders share one click listener. bind stores the item in the root view's tag,
 * and the listener reads that tag back, so the callback receives whatever item the row currently
 * shows. Diffing treats rows with the same barcode as one item and compares their contents by
 * data-class equality.
 */
package com.norroria.welreza.client.android.ui.tracking.details.consolidate.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemFlatCellWithEndChevronBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

class ConsolidateDeliveryViewHolderDelegate(
    onItemClick: (ConsolidatedDeliveryData) -> Unit
) : ViewHolderDelegate<ConsolidatedDeliveryData, ListItemFlatCellWithEndChevronBinding> {

    private val clickListener = View.OnClickListener {
        // The tag is cast without a check, so bind must have stored a non-null item before the row
        // is tapped.
        val data = it.tag as ConsolidatedDeliveryData
        onItemClick(data)
    }

    private val diffUtil = object : DiffUtil.ItemCallback<ConsolidatedDeliveryData>() {
        // Matching by barcode alone means a changed name updates the existing row rather than
        // replacing it.
        override fun areItemsTheSame(
            oldItem: ConsolidatedDeliveryData,
            newItem: ConsolidatedDeliveryData
        ) = oldItem.barcode == newItem.barcode

        override fun areContentsTheSame(
            oldItem: ConsolidatedDeliveryData,
            newItem: ConsolidatedDeliveryData
        ) = oldItem == newItem
    }

    override val viewType: Int get() = layoutId

    override fun isForItem(item: Any) = item is ConsolidatedDeliveryData

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ConsolidatedDeliveryData, ListItemFlatCellWithEndChevronBinding> {
        return ViewHolder(
            ListItemFlatCellWithEndChevronBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override val diffCallback: DiffUtil.ItemCallback<ConsolidatedDeliveryData> get() = diffUtil

    /**
     * It is an inner class so that each holder can reach the delegate's shared clickListener.
     */
    private inner class ViewHolder(
        binding: ListItemFlatCellWithEndChevronBinding
    ) : BaseViewHolder<ConsolidatedDeliveryData, ListItemFlatCellWithEndChevronBinding>(binding) {

        init {
            binding.root.setOnClickListener(clickListener)
        }

        override fun bind(data: ConsolidatedDeliveryData?) {
            // The tag is refreshed on every bind so that recycled views report their new item when
            // tapped.
            binding.root.tag = data

            binding.cell.setTitle(data?.name)
            binding.cell.setSubtitle(data?.barcode)
        }
    }

    companion object {

        private val layoutId = R.layout.list_item_flat_cell_with_end_chevron
    }
}
