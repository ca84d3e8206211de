package ru.welreza.mobileapp.widget.adapterdelegates

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff callback for items that carry no id of their own: two items are the same item, with the
 * same contents, when they are equal.
 */
class SingleDiffUtils<T> : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = oldItem == newItem
}
