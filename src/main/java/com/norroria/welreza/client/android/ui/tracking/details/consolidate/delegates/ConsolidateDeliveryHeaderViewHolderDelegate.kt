/*
 * Shows plain String items as header rows, using the header-divider layout. Its view type is the
 * layout resource id, so it must differ from the view types of other delegates in the same
 * adapter. Diffing of the strings is left to SingleDiffUtils.
 */
package com.norroria.welreza.client.android.ui.tracking.details.consolidate.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemHeaderDividerBinding
import com.norroria.welreza.client.android.ui.feedback.claims.HeaderSection
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleDiffUtils
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

class ConsolidateDeliveryHeaderViewHolderDelegate :
    ViewHolderDelegate<String, ListItemHeaderDividerBinding> {

    private val layoutId = R.layout.list_item_header_divider

    private val diffUtil = SingleDiffUtils<String>()

    override val viewType: Int get() = layoutId

    /**
     * This returns true for every String, so no other delegate in the same list should also expect
     * String items.
     */
    override fun isForItem(item: Any) = item is String

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<String, ListItemHeaderDividerBinding> {
        // attachToParent is false because the RecyclerView attaches the row itself.
        return ViewHolder(
            ListItemHeaderDividerBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override val diffCallback: DiffUtil.ItemCallback<String> get() = diffUtil

    class ViewHolder(binding: ListItemHeaderDividerBinding) :
        BaseViewHolder<String, ListItemHeaderDividerBinding>(binding), HeaderSection {

        override fun bind(item: String?) {
            // A null item sets null text, which the TextView shows as empty.
            binding.header.text = item
        }
    }
}
