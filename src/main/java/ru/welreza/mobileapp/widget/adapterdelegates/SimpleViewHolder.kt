/*
 * Base view holder for static views; bind is a final no-op.
 */
package ru.welreza.mobileapp.widget.adapterdelegates

import androidx.viewbinding.ViewBinding

open class SimpleViewHolder<T, VB : ViewBinding>(binding: VB) : BaseViewHolder<T, VB>(binding) {
    final override fun bind(item: T?) = Unit
}
