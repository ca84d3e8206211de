/*
 * Supplies the list rows for search results of type Data. isForItem picks Data items, the layout
 * id serves as the view type, and rows are compared by code, then by all fields. Each ViewHolder
 * keeps its bound item in the root view's tag, and the click listener reads the item back from
 * there.
 */
package com.norroria.welreza.client.android.ui.sendforeign.tnvadcode.viewholderdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ItemTnVadCodeSearchBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

/**
 * Row for one code found by the search. A tap passes that row's code to onItemClick.
 */
class TnVadCodeSearchViewHolderDelegate(
    private val onItemClick: (String) -> Unit
) : ViewHolderDelegate<TnVadCodeSearchViewHolderDelegate.Data, ItemTnVadCodeSearchBinding> {

    /**
     * One search result: its code and name, and the query that found it.
     */
    data class Data(
        val code: String,
        val name: String,
        val query: String
    )

    /**
     * The layout id doubles as the view type, so it has to differ from the ids of other delegates
     * in the same adapter.
     */
    private val layoutId = R.layout.item_tn_vad_code_search
    private val diffUtil = object : DiffUtil.ItemCallback<Data>() {
        // Rows with the same code count as the same item even if the name or query changed.
        override fun areItemsTheSame(oldItem: Data, newItem: Data): Boolean = oldItem.code == newItem.code

        // Data class equality compares code, name and query, so a new query alone makes a row
        // rebind.
        override fun areContentsTheSame(oldItem: Data, newItem: Data): Boolean = oldItem == newItem
    }

    override val viewType: Int
        get() = layoutId

    override fun isForItem(item: Any): Boolean = item is Data

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<Data, ItemTnVadCodeSearchBinding> =
        ViewHolder(ItemTnVadCodeSearchBinding.inflate(inflater, parent, false))

    override val diffCallback: DiffUtil.ItemCallback<Data> get() = diffUtil

    private inner class ViewHolder(binding: ItemTnVadCodeSearchBinding) :
        BaseViewHolder<Data, ItemTnVadCodeSearchBinding>(binding) {

        init {
            // The listener is set once per holder and reads the tag at click time, so a recycled
            // holder reports the item it is showing now.
            binding.root.setOnClickListener {
                onItemClick((it.tag as Data).code)
            }
        }

        override fun bind(item: Data?) {
            // The tag is set before the null check, so a holder rebound to null does not keep its
            // previous item.
            binding.root.tag = item
            item?.let {
                binding.cell.setTitle(it.name)
                // The code is shown as the subtitle; the query is not displayed.
                binding.cell.setSubtitle(it.code)
            }
        }
    }
}
