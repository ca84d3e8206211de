/*
 * Adapter for at most one item, built from a single delegate. setItem wraps the item in a
 * one-element list, or submits null for no item. AsyncListDiffer diffs it with the delegate's
 * callback off the main thread and then notifies this adapter. Every bind reads the first element
 * of the differ's current list, so the position is ignored.
 */
package ru.welreza.mobileapp.widget.adapterdelegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class SingleAdapter<T, VB : ViewBinding>(
    private val viewHolderDelegate: ViewHolderDelegate<T, VB>
) : RecyclerView.Adapter<BaseViewHolder<T, VB>>() {

    /**
     * Unchecked cast, because the delegate exposes its callback as ItemCallback<in T>.
     */
    private val differ = AsyncListDiffer<T>(this, viewHolderDelegate.diffCallback as DiffUtil.ItemCallback<T>)

    override fun getItemCount(): Int = differ.currentList.size

    fun getItem(): T? = differ.currentList.firstOrNull()

    override fun onBindViewHolder(holder: BaseViewHolder<T, VB>, position: Int) {
        holder.bind(getItem() as T)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<T, VB>, position: Int, payloads: MutableList<Any>) {
        holder.bindWithPayloads(getItem() as T, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T, VB> {
        val inflater = LayoutInflater.from(parent.context)
        return viewHolderDelegate.createViewHolder(inflater, parent) as BaseViewHolder<T, VB>
    }

    fun setItem(item: T?) {
        differ.submitList(item?.let { listOf(it) })
    }
}
