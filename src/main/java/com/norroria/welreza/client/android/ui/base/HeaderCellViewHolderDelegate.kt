/*
 * Adapter delegate that shows a CharSequence as a header row with an optional info button. The
 * button is visible, and gets the click handler, only when onClick is non-null. Binding only sets
 * the title text.
 */
package com.norroria.welreza.client.android.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ItemHeaderCellViewBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleDiffUtils
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

class HeaderCellViewHolderDelegate(
    private val onClick: ((View) -> Unit)?
) : ViewHolderDelegate<CharSequence, ItemHeaderCellViewBinding> {

    /**
     * The layout id also serves as the view type.
     */
    override val viewType = R.layout.item_header_cell_view

    /**
     * Calling this throws, so headers must be placed without asking this delegate to match items.
     */
    override fun isForItem(item: Any): Boolean = throw IllegalStateException("Never called for headers")

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<CharSequence, ItemHeaderCellViewBinding> {
        val binding = ItemHeaderCellViewBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override val diffCallback = SingleDiffUtils<CharSequence>()

    private inner class ViewHolder(
        binding: ItemHeaderCellViewBinding
    ) : BaseViewHolder<CharSequence, ItemHeaderCellViewBinding>(binding) {
        init {

            // Visibility is decided once, when the holder is created, because onClick is fixed for
            // the delegate.
            binding.info.visibility = if (onClick != null) View.VISIBLE else View.GONE
            onClick?.let {
                binding.info.setOnClickListener(it)
            }
        }

        override fun bind(item: CharSequence?) {
            // A null item clears the title.
            binding.title.text = item
        }
    }
}
