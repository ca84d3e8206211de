/*
 * Maps rows to views: getItemViewType reduces each row to its ViewType ordinal, createViewHolder
 * turns that ordinal back into a layout, and the holder binds the whole row. ListAdapter diffs
 * each submitted list with DIFF off the main thread.
 */
package ru.welreza.payments.base.ui

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ru.welreza.payments.R

/**
 * The form's list adapter: one row per [BaseFieldValue], its view type the ordinal of [ViewType].
 */
class ViewsAdapter : ListAdapter<BaseFieldValue, ViewHolder<ViewDataBinding>>(DIFF) {

    /**
     * The ordinal is decoded with the same values() order below, so reordering the enum keeps the
     * two sides in step.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type.ordinal

    // The file's own createViewHolder, named in full: the adapter's member of that name would call back here.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<ViewDataBinding> =
        ru.welreza.payments.base.ui.createViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: ViewHolder<ViewDataBinding>, position: Int) {
        holder.bind(getItem(position))
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<BaseFieldValue>() {
            // The same row means equal getPosition and type; rows left with their generated
            // default id never match, so a rebuilt list replaces them.
            override fun areItemsTheSame(oldItem: BaseFieldValue, newItem: BaseFieldValue) =
                oldItem.getPosition() == newItem.getPosition() && oldItem.type == newItem.type

            // For data-class rows this compares every constructor field, lambdas and LiveData
            // included, so any changed field rebinds the row.
            override fun areContentsTheSame(oldItem: BaseFieldValue, newItem: BaseFieldValue) =
                oldItem == newItem
        }
    }
}

/**
 * Inflates the row layout of the [ViewType] whose ordinal is [viewType].
 */
fun createViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<ViewDataBinding> =
    ViewHolder(
        when (ViewType.values()[viewType]) {
            // values() is indexed by the ordinal, so an out-of-range viewType throws; the when is
            // exhaustive, so each new ViewType needs its layout here.
            ViewType.TEXT -> R.layout.ps_item_text_view
            ViewType.INPUT -> R.layout.ps_item_input_view
            ViewType.SMART_TEXT_FIELD -> R.layout.ps_item_auto_complete_text_view
            ViewType.SPINNER -> R.layout.ps_item_spinner_view
            ViewType.CHECKBOX -> R.layout.ps_item_checkbox_view
            ViewType.CHECKBOX_RIGHT -> R.layout.ps_item_checkbox_right_view
            ViewType.BUTTON_TOGGLE -> R.layout.ps_item_button_togle_view
            ViewType.EXTENDED_BUTTON -> R.layout.ps_item_extended_button_view
            ViewType.CELL -> R.layout.ps_item_cell_view
            ViewType.CELL_VALUE -> R.layout.ps_item_value_cell_view
            ViewType.CONTAINER -> R.layout.ps_item_container_view
            ViewType.BANNER -> R.layout.ps_item_banner_view
            ViewType.AUTO_FINE -> R.layout.ps_item_charge_view
            ViewType.DIVIDER -> R.layout.ps_item_divider_view
            ViewType.EMPTY -> R.layout.ps_item_empty_view
            ViewType.IMAGE -> R.layout.ps_item_image_view
            ViewType.HISTORY -> R.layout.ps_item_history_view
        },
        parent
    )
