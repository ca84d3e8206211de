/*
 * Shows ConsolidateDeliveryItemVM rows with a checkbox, title, barcode subtitle and formatted
 * weight. When a checkbox changes, one shared listener reports a copy of the bound item with the
 * new checked state through onCheckedChange. It knows which row changed because bind stores the
 * item in the checkbox tag. The row whose barcode equals its ownerBarcode has both its checkbox
 * and its row disabled, so the user cannot uncheck it.
 */
package com.norroria.welreza.client.android.ui.delivery

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.DiffUtil
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemConsolidateShipmentViewBinding
import com.norroria.welreza.client.android.ui.tracking.details.consolidate.ConsolidateDeliveryItemVM
import com.norroria.welreza.client.android.ui.tracking.details.consolidate.DeliveryWeightUtils
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

class DeliveryItemDelegate(
    onCheckedChange: (item: ConsolidateDeliveryItemVM) -> Unit
) : ViewHolderDelegate<ConsolidateDeliveryItemVM, ListItemConsolidateShipmentViewBinding> {

    /**
     * The layout resource id also serves as the view type.
     */
    override val viewType: Int = R.layout.list_item_consolidate_shipment_view

    override fun isForItem(item: Any) = item is ConsolidateDeliveryItemVM

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ConsolidateDeliveryItemVM, ListItemConsolidateShipmentViewBinding> =
        ViewHolder(ListItemConsolidateShipmentViewBinding.inflate(inflater, parent, false))

    override val diffCallback = object : DiffUtil.ItemCallback<ConsolidateDeliveryItemVM>() {
        override fun areItemsTheSame(
            oldItem: ConsolidateDeliveryItemVM,
            newItem: ConsolidateDeliveryItemVM
        ) = oldItem.item.barcode == newItem.item.barcode

        override fun areContentsTheSame(
            oldItem: ConsolidateDeliveryItemVM,
            newItem: ConsolidateDeliveryItemVM
        ) = oldItem == newItem
    }

    /**
     * Reads the row's item from the button tag. This only works if the tag was set before the
     * checked state changed.
     */
    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { button, checked ->
        onCheckedChange((button.tag as ConsolidateDeliveryItemVM).copy(isChecked = checked))
    }

    private inner class ViewHolder(
        binding: ListItemConsolidateShipmentViewBinding
    ) : BaseViewHolder<ConsolidateDeliveryItemVM, ListItemConsolidateShipmentViewBinding>(binding) {

        init {
            // A tap anywhere on the row goes through toggle, so it reaches the same checked-change
            // listener as a direct tap on the checkbox.
            binding.root.setOnClickListener { binding.shipmentChecked.toggle() }
            // The listener is attached only after this line, so this initial change does not reach
            // it while the tag is still empty.
            binding.shipmentChecked.isChecked = true
            binding.shipmentChecked.setOnCheckedChangeListener(checkedChangeListener)
        }

        override fun bind(value: ConsolidateDeliveryItemVM?) = with(binding) {
            // A null value leaves the row as it was last bound.
            value ?: return@with
            shipmentChecked.apply {
                // The tag is set before isChecked because setting isChecked can fire the shared
                // listener. With the old tag in place, that listener would report the previous
                // row's item.
                tag = value
                // For example, ownerBarcode "A" and barcode "A" disable the checkbox, so the
                // owner's own delivery keeps whatever checked state it is given.
                isEnabled = value.item.ownerBarcode != value.item.barcode
                isChecked = value.isChecked
            }
            binding.shipmentSubtitle.text = value.item.barcode
            binding.shipmentTitle.text = value.item.title.orEmpty()
            binding.shipmentWeight.text =
                DeliveryWeightUtils.formatWeight(value.item.weight, binding.root.context)
            // Disabling the root as well means a tap on the owner's row does not call its click
            // listener and so does not toggle the checkbox.
            root.isEnabled = value.item.ownerBarcode != value.item.barcode
        }

    }

}
