/*
 * Ties list rows to a SelectionViewModel. Binding paints each row's activated state from the model
 * by position, and applySelectionState toggles the model and the tapped view together. While no
 * model is set, every method does nothing.
 */
package com.norroria.welreza.client.android.ui.shared.selection

import android.view.View
import com.norroria.welreza.client.android.base.view.ListAdapter
import com.norroria.welreza.client.android.base.view.ListViewHolder
import com.norroria.welreza.client.android.ui.shared.selection.viewmodel.SelectionViewModel

internal abstract class SelectionListAdapter<T> : ListAdapter<T>() {

    private var viewModel: SelectionViewModel? = null

    override fun onBindViewHolder(holder: ListViewHolder<T>, position: Int) {
        super.onBindViewHolder(holder, position)
        // The flag is set on every bind, so a recycled view never keeps another row's state.
        viewModel?.let { holder.itemView.isActivated = it.isSelected(position) }
    }

    fun clearSelection() {
        viewModel?.let {
            it.clear()
        }
    }

    fun getViewModel(): SelectionViewModel? = viewModel
    fun setViewModel(viewModel: SelectionViewModel?) {
        this.viewModel = viewModel
    }

    fun applySelectionState(view: View?, position: Int) {
        viewModel?.let {
            val newState = it.toggle(position)

            view?.isActivated = newState
        }
    }
}
