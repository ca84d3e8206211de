/*
 * Renders a consolidated group preview row and turns taps into either navigation or selection
 * changes. bind stores the ConsolidatedItem in the tag of binding.layout, and the listeners set
 * once in init read it back from there, so bind must run before any click is handled. Whether a
 * tap opens the group or toggles selection depends on firstFlag and secondFlag in AdapterParams,
 * and this holder also writes firstFlag. The icon, tints and status color are fixed resources;
 * only the activated state of itemView, mirrored from isSelected, changes their look.
 */
package com.norroria.welreza.client.android.ui.tracking.tracked_item_list_holder

import android.content.res.ColorStateList
import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemConsolidatedPreviewBinding
import com.norroria.welreza.client.android.ui.tracking.TrackedItemAdapter
import com.norroria.welreza.client.android.ui.tracking.TrackedItemListPm
import com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list.ConsolidatedItem
import ru.welreza.android.utils.extensions.getColor
import ru.welreza.android.utils.extensions.ContextExtensions.getDrawable

class ConsolidatedItemPreviewViewHolder(
    private val binding: ListItemConsolidatedPreviewBinding,
    private val onConsolidatedClick: (consolidatedId: String) -> Unit,
    private val itemChangedSelection: (selectionData: TrackedItemListPm.ChangedSelection) -> Unit,
    private val paramsAdapter: TrackedItemAdapter.AdapterParams
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.layout.setOnClickListener { onItemClick(it) }
        binding.layout.setOnLongClickListener { onItemLongClick(it) }
    }

    /**
     * Always consumes the event. With secondFlag set it changes nothing; otherwise it toggles
     * selection whatever firstFlag is.
     */
    private fun onItemLongClick(view: View): Boolean {
        val itemViewModel = view.tag as ConsolidatedItem
        if (paramsAdapter.secondFlag) return true
        notifySelectionChanged(itemViewModel)
        return true
    }

    /**
     * With firstFlag set, a tap toggles selection unless secondFlag is also set; with firstFlag
     * clear, it opens the group by its barcode.
     */
    private fun onItemClick(view: View) {
        val itemViewModel = view.tag as ConsolidatedItem
        if (paramsAdapter.firstFlag) {
            if (paramsAdapter.secondFlag) return
            notifySelectionChanged(itemViewModel)
        } else {
            onConsolidatedClick(itemViewModel.barcode)
        }
    }

    /**
     * Toggles the model, mirrors the new state onto itemView so the state lists switch, and sets
     * firstFlag on selection; deselecting never clears it here. The callback gets the group
     * barcode, its consolidated barcodes and the new state.
     */
    private fun notifySelectionChanged(itemViewModel: ConsolidatedItem) {
        itemViewModel.toggleSelected()
        itemView.isActivated = itemViewModel.isSelected
        if (itemViewModel.isSelected) paramsAdapter.firstFlag = true
        itemChangedSelection(
            TrackedItemListPm.ChangedSelection(
                itemViewModel.barcode,
                itemViewModel.consolidatedBarcodes,
                itemViewModel.isSelected
            )
        )
    }

    /**
     * The activated entry precedes the empty state set because the first match wins: activated
     * shows the done icon tinted constant_cotton, otherwise the group icon tinted common_jardin.
     */
    private fun applyIconState() {
        binding.statusIcon.apply {
            setImageDrawable(
                StateListDrawable().apply {
                    addState(
                        intArrayOf(android.R.attr.state_activated), getDrawable(
                            context, R.drawable.ic24_action_done, null
                        )
                    )
                    addState(intArrayOf(), getDrawable(context, R.drawable.ic24_postal_shipment_group, null))
                }
            )
            imageTintList = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_activated), intArrayOf()),
                intArrayOf(
                    getColor(R.color.constant_cotton),
                    getColor(R.color.common_jardin)
                )
            )
        }
    }

    /**
     * Background is common_xenon when activated and common_sauvignon otherwise.
     */
    private fun applyBackgroundTint() {
        binding.statusIcon.backgroundTintList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_activated), intArrayOf()),
            intArrayOf(
                binding.statusIcon.getColor(R.color.common_xenon),
                binding.statusIcon.getColor(R.color.common_sauvignon)
            )
        )
    }

    fun bind(itemViewModel: ConsolidatedItem) {
        binding.layout.tag = itemViewModel
        applyIconState()
        applyBackgroundTint()
        // Status text color follows the same activated-first order: grayscale_plastique when
        // activated, common_jardin otherwise.
        binding.statusMessage.apply {
            text = itemViewModel.statusMessage
            val defaultColor = textColors
            setTextColor(
                ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_activated), intArrayOf()),
                    intArrayOf(
                        getColor(R.color.grayscale_plastique),
                        getColor(R.color.common_jardin)
                    )
                )
            )
        }
        // Activation is restored from the model because a recycled holder may still carry the
        // previous item's state.
        itemView.isActivated = itemViewModel.isSelected
    }

    companion object {
        /**
         * Inflates without attaching to parent, since RecyclerView adds the item view itself; the
         * AdapterParams passed here is the object whose flags the click handlers read and write.
         */
        fun create(
            parent: ViewGroup,
            onConsolidatedClick: (barcode: String) -> Unit,
            itemChangedSelection: (selectionData: TrackedItemListPm.ChangedSelection) -> Unit,
            paramsAdapter: TrackedItemAdapter.AdapterParams
        ): ConsolidatedItemPreviewViewHolder = ConsolidatedItemPreviewViewHolder(
            ListItemConsolidatedPreviewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onConsolidatedClick,
            itemChangedSelection,
            paramsAdapter
        )
    }
}
