/*
 * Renders a HorizontalItems row of a vertical list as a nested horizontal RecyclerView. Each
 * ViewHolder builds its own ListDelegationAdapter from the given delegates. In its init it
 * attaches the shared item decorations and the scroll listeners registered up to that point. bind
 * then hands the inner list to that adapter to diff.
 */
package ru.welreza.mobileapp.widget.adapterdelegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.welreza.core.ui.R
import ru.welreza.core.ui.databinding.ItemHorizontalListBinding

class HorizontalViewHolderDelegate<T : Any>(
    private vararg val viewHolderDelegates: ViewHolderDelegate<*, *>,
    private val itemDecorations: List<RecyclerView.ItemDecoration>,
) : ViewHolderDelegate<HorizontalItems<T>, ItemHorizontalListBinding> {

    override val viewType = R.layout.item_horizontal_list

    private val diffUtil = object : DiffUtil.ItemCallback<HorizontalItems<T>>() {
        // Any two HorizontalItems count as the same row, so a changed list becomes an update of
        // the one row rather than a removal plus an insertion.
        override fun areItemsTheSame(oldItem: HorizontalItems<T>, newItem: HorizontalItems<T>) = true
        override fun areContentsTheSame(oldItem: HorizontalItems<T>, newItem: HorizontalItems<T>): Boolean =
            oldItem == newItem
        // A non-null payload lets RecyclerView's default item animator rebind the existing holder
        // instead of cross-fading a new one, so the inner list and its scroll state are kept.
        override fun getChangePayload(oldItem: HorizontalItems<T>, newItem: HorizontalItems<T>): Any = Unit
    }

    /**
     * This list is read only in ViewHolder init. A listener added later never reaches holders that
     * already exist, and each holder gets the same listener instances.
     */
    private val scrollListeners: MutableList<RecyclerView.OnScrollListener> = mutableListOf()

    override fun isForItem(item: Any): Boolean = item is HorizontalItems<*>

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<*, *> {
        return ViewHolder(ItemHorizontalListBinding.inflate(inflater, parent, false), *viewHolderDelegates)
    }

    override val diffCallback: DiffUtil.ItemCallback<HorizontalItems<T>>
        get() = diffUtil

    /**
     * Register listeners before the outer list creates holders, or the earlier holders miss them.
     */
    fun addScrollListener(listener: RecyclerView.OnScrollListener) {
        scrollListeners.add(listener)
    }

    inner class ViewHolder(
        binding: ItemHorizontalListBinding,
        vararg delegates: ViewHolderDelegate<*, *>,
    ) : BaseViewHolder<HorizontalItems<T>, ItemHorizontalListBinding>(binding) {

        private val adapter = ListDelegationAdapter<Any>(*delegates)

        init {
            binding.list.adapter = adapter
            binding.list.layoutManager = LinearLayoutManager(
                binding.list.context,
                LinearLayoutManager.HORIZONTAL,
                false,
            )

            // The same decoration instances are added to every holder's inner list.
            itemDecorations.forEach {
                binding.list.addItemDecoration(it)
            }

            scrollListeners.forEach {
                binding.list.addOnScrollListener(it)
            }
        }

        override fun bind(item: HorizontalItems<T>?) {
            // A null item clears the inner list. The differ compares the lists in the background
            // before applying the changes.
            adapter.submitList(item?.items)
        }
    }
}
