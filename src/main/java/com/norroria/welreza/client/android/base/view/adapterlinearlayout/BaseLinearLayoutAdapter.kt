/*
 * Base adapter over a fixed list that uses each position as its item id and leaves view creation
 * to subclasses.
 */
package com.norroria.welreza.client.android.base.view.adapterlinearlayout

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

abstract class BaseLinearLayoutAdapter<T> constructor(
    val items: List<T>
) : BaseAdapter() {

    override fun getCount(): Int {
        return items.count()
    }

    override fun getItem(position: Int): Any? {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // convertView is ignored, so every call builds a fresh view through createItemView.
        return createItemView(position, parent)
    }

    abstract fun createItemView(position: Int, parent: ViewGroup?): View
}
