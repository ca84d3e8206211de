/*
 * Base RecyclerView adapter that keeps a list of items and binds each row through a ViewBinding.
 * Subclasses supply the layout, and optionally a binding factory, for each view type. Rows are
 * inflated from that layout, the holder creates the binding lazily, and onBindItem or
 * onBindPlaceholder is called with it. Positions are shifted by headerCount, and any position
 * without a matching item is bound as a placeholder. setItems replaces the list and sorts it but
 * does not notify the adapter.
 */
package com.norroria.welreza.client.android.base.view

import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import ru.welreza.android.utils.extensions.inflate

@Deprecated(message = "Use com.norroria.welreza.client.android.adapter")
abstract class ListAdapter<T>: RecyclerView.Adapter<ListViewHolder<T>>() {

    /**
     * getItemCount does not add this count; positions that map below index 0 are bound as
     * placeholders.
     */
    open val headerCount: Int = 0
    protected val items = mutableListOf<T>()

    protected fun getItem(position: Int) = items[position]

    @LayoutRes
    abstract fun getLayoutRes(viewType: Int): Int
    /**
     * When this returns null, which is the default, the holder has no binding, so neither
     * onBindItem nor onBindPlaceholder is called for that view type.
     */
    open fun getBindingInflater(viewType: Int): ((view: View) -> ViewBinding)? = null

    override fun getItemCount() = items.size

    abstract val comparator: Comparator<T>?

    open fun onBindItem(item: T, position: Int, viewBinding: ViewBinding) {}

    open fun onBindPlaceholder(position: Int, viewBinding: ViewBinding) {}

    val itemsCopy: List<T>
        get() = items.toList()

    /**
     * This rejects only negative positions; it does not check the position against the size of
     * items.
     */
    protected fun isValidPosition(position: Int) = position != RecyclerView.NO_POSITION && position >= 0

    override fun onBindViewHolder(holder: ListViewHolder<T>, position: Int) {
        // For example, with headerCount 1, position 0 gives index -1 and position 3 gives index 2.
        // getOrNull returns null for an index out of range, which leads to the placeholder. A null
        // item stored in the list also takes the placeholder path.
        itemsCopy.getOrNull(position - headerCount).let {
            if (it != null) {
                holder.bindItem(it, position, holder.itemView)
            } else {
                holder.bindPlaceholder(position, holder.itemView)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<T> {
        return ViewHolder(
            itemView = parent.inflate(getLayoutRes(viewType)),
            inflate = getBindingInflater(viewType)
        )
    }

    /**
     * A null or empty input leaves the list empty. Otherwise the new items are sorted only when a
     * comparator is set.
     */
    fun setItems(newItems: Collection<T>?) {
        items.clear()
        if (!newItems.isNullOrEmpty()) {
            items.addAll(newItems)
            comparator?.let { items.sortWith(it) }
        }
    }

    inner class ViewHolder(
        itemView: View,
        inflate: ((View) -> ViewBinding)?
    ) : ListViewHolder<T>(itemView, inflate) {

        override fun bindItem(item: T, position: Int, view: View) {
            binding?.let { onBindItem(item, position, it) }
        }

        override fun bindPlaceholder(position: Int, view: View) {
            binding?.let { onBindPlaceholder(position, it) }
        }
    }

}
