package ru.welreza.mobileapp.widget.adapterdelegates

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

internal abstract class BaseViewHolder<T, VB : ViewBinding>(
    val binding: VB
) : RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(item: Any)

    /**
     * By default payloads are ignored and the item is fully rebound.
     */
    open fun bindWithPayloads(item: Any, payloads: List<Any>) {
        bind(item)
    }
}
