/*
 * Base adapter that shows one data object across its rows. Each row is inflated from the
 * subclass's layout. It is bound by passing the object, the position, the view and the holder to
 * the subclass's bindItem. getItemCount is not implemented here, so subclasses must provide it.
 */
package com.norroria.welreza.client.android.base.view

import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import ru.welreza.android.utils.extensions.inflate

@Deprecated(message = "Use com.norroria.welreza.client.android.adapter")
abstract class ObjectAdapter<T>: RecyclerView.Adapter<ListViewHolder<T>>() {

    /**
     * Setting this does not notify the adapter. While it is null, rows are left unbound and keep
     * whatever a recycled view showed before.
     */
    open var data: T? = null
    @LayoutRes
    abstract fun getLayoutRes(viewType: Int): Int
    abstract fun getBindingInflater(viewType: Int): ((view: View) -> ViewBinding)?

    override fun onBindViewHolder(holder: ListViewHolder<T>, position: Int) {
        data?.let {
            holder.bindItem(it, position, holder.itemView)
        }
    }

    abstract fun bindItem(item: T, position: Int, view: View, holder: ViewHolder)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<T> {
        return ViewHolder(
            itemView = parent.inflate(getLayoutRes(viewType)),
            inflate = getBindingInflater(viewType)
        )
    }

    inner class ViewHolder(
        itemView: View,
        inflate: ((View) -> ViewBinding)?
    ) : ListViewHolder<T>(itemView, inflate) {

        override fun bindItem(item: T, position: Int, view: View) {
            // The holder is passed on so the subclass can reach its lazily created binding.
            this@ObjectAdapter.bindItem(item, position, view, this)
        }
    }
}
