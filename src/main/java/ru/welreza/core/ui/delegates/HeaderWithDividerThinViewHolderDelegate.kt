/*
 * Supplies a RecyclerView row that shows a CharSequence as a header above a thin divider. The
 * layout resource id doubles as the view type; createViewHolder inflates the binding without
 * attaching it, and the holder copies the item text into the header view on each bind.
 */
package ru.welreza.core.ui.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import ru.welreza.core.ui.R
import ru.welreza.core.ui.databinding.ItemHeaderWithDividerThinBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

class HeaderWithDividerThinViewHolderDelegate : SingleViewHolderDelegate<CharSequence, ItemHeaderWithDividerThinBinding>() {

    @get:LayoutRes
    override val viewType = R.layout.item_header_with_divider_thin

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<*, *> {
        val binding = ItemHeaderWithDividerThinBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    private inner class ViewHolder(binding: ItemHeaderWithDividerThinBinding) :
        BaseViewHolder<CharSequence, ItemHeaderWithDividerThinBinding>(binding) {

            /**
             * Runs for every bind, including recycled holders, so the text is always replaced; a
             * null item sets null text, which a TextView shows as empty rather than keeping the
             * previous header.
             */
            override fun bind(data: CharSequence?) {
            binding.header.text = data
        }
    }
}
