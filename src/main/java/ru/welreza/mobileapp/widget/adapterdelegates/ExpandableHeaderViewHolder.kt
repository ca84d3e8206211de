/*
 * Base holder for an ExpandableAdapter header. attachTo makes clicks on headerView toggle the
 * adapter, then passes onHeaderClick the state it has just toggled to.
 */
package ru.welreza.mobileapp.widget.adapterdelegates

import android.view.View
import androidx.viewbinding.ViewBinding

abstract class ExpandableHeaderViewHolder<T : Any, VB : ViewBinding>(binding: VB) :
    BaseViewHolder<T, VB>(binding) {

    protected open val headerView: View = itemView

    open fun onHeaderClick(view: View, isExpanded: Boolean) {
    }

    fun attachTo(adapter: ExpandableAdapter<*, *, *>) {
        headerView.setOnClickListener {
            adapter.toggleExpanded()
            onHeaderClick(it!!, adapter.isExpanded())
        }
    }
}
