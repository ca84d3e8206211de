/*
 * Extends BaseTrackedItemHolder with click, long-click and delete handling for one tracked item.
 * bindByBarcode looks up the model through the weakly held AdapterParams, binds it and attaches
 * listeners that capture that model. Depending on firstFlag and secondFlag, a click navigates,
 * toggles selection or is ignored. If the AdapterParams has been collected, findModel yields null,
 * so binding and toggling do nothing, while delete clicks still reach deleteClick.
 */
package com.norroria.welreza.client.android.ui.tracking.tracked_item_list_holder

import android.view.View
import com.norroria.welreza.client.android.ui.tracking.TrackedItemAdapter
import com.norroria.welreza.client.android.ui.tracking.TrackedItemListPm
import com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list.ShortTrackedItemViewModel
import java.lang.ref.WeakReference

class ItemHolder(
    itemView: View,
    private val shortClick: (barcode: String) -> Unit,
    private val deleteClick: (barcode: String) -> Unit,
    private val itemChangedSelection: (selectionData: TrackedItemListPm.ChangedSelection) -> Unit,
    private val paramsAdapter: WeakReference<TrackedItemAdapter.AdapterParams>
) : BaseTrackedItemHolder(itemView) {

    /**
     * Looks the model up again by barcode instead of using the captured one, so it acts on what
     * the adapter holds for that barcode now.
     */
    private fun toggleSelection(barcode: String) {
        val model = findModel(barcode) ?: return
        // list item was chosen by user, so we should toggle its selected property
        model.toggleSelected()
        itemView.isActivated = model.isSelected
        // a selected item switches the adapter to selectable mode
        if (model.isSelected) paramsAdapter.get()?.firstFlag = true
        itemChangedSelection(
            TrackedItemListPm.ChangedSelection(barcode, model.consolidatedBarcodes, model.isSelected)
        )
    }

    private fun findModel(barcode: String): ShortTrackedItemViewModel?
        = paramsAdapter.get()?.findShortItemByBarcode(barcode)

    private fun onItemClick(
        model: ShortTrackedItemViewModel,
        view: View
    ) {
        // Does nothing once the AdapterParams is gone.
        val adapterParams = paramsAdapter.get() ?: return
        if (adapterParams.firstFlag) {
            // adapter is in selectable mode
            if (paramsAdapter.get()?.secondFlag == true) return
            toggleSelection(model.barcode)
        } else {
            // normal mode
            shortClick(model.barcode)
        }
    }

    private fun onItemLongClick(
        model: ShortTrackedItemViewModel,
        view: View
    ): Boolean {
        // Always consumed; it toggles selection unless secondFlag is set, and it is the way into
        // selection while firstFlag is clear.
        if (paramsAdapter.get()?.secondFlag == true) return true
        toggleSelection(model.barcode)
        return true
    }

    private fun onDeleteClick(
        model: ShortTrackedItemViewModel,
        view: View
    ) {
        if (paramsAdapter.get()?.firstFlag == true) return // adapter is in selectable mode
        deleteClick(model.barcode)
    }

    /**
     * An unknown barcode leaves the holder as it was last bound. Delete is hidden while firstFlag
     * is set, which matches the guard in onDeleteClick.
     */
    fun bindByBarcode(barcode: String) {
        val model = findModel(barcode) ?: return
        bind(model)
        content.setOnClickListener { view -> onItemClick(model, view) }
        content.setOnLongClickListener { view -> onItemLongClick(model, view) }
        delete.setOnClickListener { view -> onDeleteClick(model, view) }
        itemView.isActivated = model.isSelected
        delete.visibility =
            if (paramsAdapter.get()?.firstFlag == true) View.GONE
            else View.VISIBLE
    }

}
