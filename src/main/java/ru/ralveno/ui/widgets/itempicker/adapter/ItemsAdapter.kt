/*
 * Shows contract containers as checkable picker cells and tracks one selected item. Each cell's
 * check listener calls the holder's checkedCallback, which stores the checked item in selectedItem
 * and rebinds every row. Each bind then recomputes the checked state from selectedItem through
 * isSameItem. selectionCallback fires whenever the selected item is bound.
 */
package ru.ralveno.ui.widgets.itempicker.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import viewutils.hide
import viewutils.show
import ru.ralveno.data.models.containers.contracts.BaseContractContainer
import ru.ralveno.ui.widgets.itempicker.ItemPickerCell
import ru.ralveno.ui.widgets.itempicker.adapter.viewholders.ItemViewHolderBindLambda
import holders.ProductViewHolder

internal class ItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callers fill this list directly, and adapter positions are indices into it.
     */
    val items: ArrayList<BaseContractContainer<*>> = ArrayList()
    var selectedItem: BaseContractContainer<*>? = null

    var selectionCallback: (() -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // When the adapter is attached, the list scrolls so that the selected item is in view.
        selectedItem?.let {
            recyclerView.scrollToPosition(items.indexOf(it))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items.getOrNull(position) as BaseContractContainer<*>

        val viewHolder = holder as ProductViewHolder
        // The callback is cleared first, so any check notification raised while the cell is set up
        // below reaches no callback. It is set again at the end.
        viewHolder.checkedCallback = null

        val isSelected = isSameItem(selectedItem, item)
        if (isSelected) {
            selectionCallback?.invoke()
        }

        // With three items, positions 0 and 1 show a divider and position 2, the last, does not.
        val showDivider = position < items.size - 1
        viewHolder.itemView.apply {
            (this as ItemPickerCell).run {
                setLockUncheckByClick(true)
                setChecked(isSelected)
                setCheckedListener(ItemViewHolderBindLambda(viewHolder, isSelected, item, showDivider))
                itemPickerContent.bind(item)
                if (showDivider) divider.show() else divider.hide()
            }
        }

        // Checking a cell makes it the selected item and redraws the list
        viewHolder.checkedCallback = {
            selectedItem = it
            notifyDataSetChanged()
        }
    }

    /**
     * viewType is ignored, so every row is a full-width, content-height picker cell.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ProductViewHolder(ItemPickerCell(parent.context, null, 0).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    // Items are the same when their contract id and card id match
    fun isSameItem(item1: BaseContractContainer<*>?, item2: BaseContractContainer<*>?): Boolean =
        (item1?.run { contractId + cardId2 }) == (item2?.run { contractId + cardId2 })
}
