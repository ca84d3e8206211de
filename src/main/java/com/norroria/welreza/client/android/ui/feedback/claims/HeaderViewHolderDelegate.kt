/*
 * Shows a section title string in a header row; the delegate accepts any String item and binds it
 * straight into the header TextView.
 */
package com.norroria.welreza.client.android.ui.feedback.claims

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemHeaderBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

/**
 * The title row of a claim section in ClaimsScreen; SectionItemDecoration draws its divider above
 * these rows (HeaderSection).
 */
class HeaderViewHolderDelegate : ViewHolderDelegate<String, ListItemHeaderBinding> {

    override val viewType: Int = R.layout.list_item_header

    /**
     * The title is both identity and content, so two sections with equal titles count as one item,
     * and a renamed section becomes a removal plus an insertion.
     */
    override val diffCallback: DiffUtil.ItemCallback<String> = object : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
    }

    override fun isForItem(item: Any): Boolean = item is String

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<String, ListItemHeaderBinding> =
        ViewHolder(ListItemHeaderBinding.inflate(inflater, parent, false))

    internal inner class ViewHolder(binding: ListItemHeaderBinding) :
        BaseViewHolder<String, ListItemHeaderBinding>(binding), HeaderSection {

        // A null item clears the text.
        override fun bind(item: String?) {
            binding.header.text = item
        }
    }
}
