/*
 * Holder that keeps its view binding and binds one item; payload binds fall back to a full bind.
 */
package ru.welreza.mobileapp.widget.adapterdelegates

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseViewHolder<T, VB : ViewBinding>(
    val binding: VB
) : RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(item: T?)

    open fun bindWithPayloads(item: T?, payloads: List<Any>) {
        bind(item)
    }
}
