/*
 * Provides the list delegate for TnVadCodeHistory rows. isForItem claims items by type,
 * createViewHolder inflates the row, and diffCallback lets the list compute updates. Each holder
 * keeps its bound item in the root view's tag. One click listener per holder reads that tag and
 * passes the item's tnvadCode to onItemClick.
 */
package com.norroria.welreza.client.android.ui.sendforeign.tnvadcode.viewholderdelegate

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ItemTnVadCodeHistoryBinding
import ru.welreza.entities.tnvadcode.TnVadCodeHistory
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

class TnVadCodeHistoryViewHolderDelegate(
    private val onItemClick: (String) -> Unit
) : ViewHolderDelegate<TnVadCodeHistory, ItemTnVadCodeHistoryBinding> {

    private val layoutId = R.layout.item_tn_vad_code_history
    /**
     * Rows count as the same item when their tnvadCode matches. Contents are compared with ==, so
     * a changed name or description under the same code rebinds the row instead of removing and
     * reinserting it.
     */
    private val diffUtil = object : DiffUtil.ItemCallback<TnVadCodeHistory>() {
        override fun areItemsTheSame(
            oldItem: TnVadCodeHistory,
            newItem: TnVadCodeHistory
        ): Boolean = oldItem.tnvadCode == newItem.tnvadCode

        override fun areContentsTheSame(
            oldItem: TnVadCodeHistory,
            newItem: TnVadCodeHistory
        ): Boolean = oldItem == newItem
    }

    override val viewType: Int
        get() = layoutId

    override fun isForItem(item: Any): Boolean = item is TnVadCodeHistory

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<TnVadCodeHistory, ItemTnVadCodeHistoryBinding> =
        ViewHolder(ItemTnVadCodeHistoryBinding.inflate(inflater, parent, false))

    override val diffCallback: DiffUtil.ItemCallback<TnVadCodeHistory> get() = diffUtil

    private inner class ViewHolder(binding: ItemTnVadCodeHistoryBinding) :
        BaseViewHolder<TnVadCodeHistory, ItemTnVadCodeHistoryBinding>(binding) {

        init {
            // The listener is set once per holder and reads the item from the tag at click time,
            // so it follows rebinding. A click therefore expects bind to have stored a non-null
            // TnVadCodeHistory in the tag.
            binding.root.setOnClickListener {
                onItemClick((it.tag as TnVadCodeHistory).tnvadCode)
            }
        }

        override fun bind(item: TnVadCodeHistory?) {
            // The tag is assigned even for a null item, which replaces any item left from a
            // previous binding.
            binding.root.tag = item
            item?.let {
                with(binding.tnVadCodeHistoryCell) {
                    // The title joins name and code on two lines; for example, itemName "Coffee"
                    // and tnvadCode "0901" give "Coffee\n0901".
                    setTitle(
                        TextUtils.join(
                            "\n",
                            listOf(it.itemName, it.tnvadCode)
                        )
                    )
                    setSubtitle(it.description)
                }
            }
        }
    }
}
