/*
 * Base holder for these adapters. It builds its ViewBinding from the item view the first time
 * binding is read, or leaves it null when no factory was given. By default it binds nothing for a
 * placeholder.
 */
package com.norroria.welreza.client.android.base.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class ListViewHolder<T>(itemView: View, inflate: ((View) -> ViewBinding)?) : RecyclerView.ViewHolder(itemView) {

    val binding: ViewBinding? by lazy {
        inflate?.invoke(itemView)
    }

    open fun bindPlaceholder(position: Int, view: View) {}

    abstract fun bindItem(item: T, position: Int, view: View)
}
