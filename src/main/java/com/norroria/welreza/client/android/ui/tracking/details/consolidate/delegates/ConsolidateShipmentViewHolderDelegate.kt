/*
 * Shows one ConsolidateDeliveryItemVM per row, with its weight, checkbox, title and barcode. A tap
 * on the row passes the bound view model to onCheckedChange. The checkbox itself shows only
 * vm.isChecked as of the last bind, so the caller must supply an updated item for the change to
 * appear. Rows are matched by the wrapped item's barcode and compared by view-model equality.
 */
package com.norroria.welreza.client.android.ui.tracking.details.consolidate.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemConsolidateShipmentViewBinding
import com.norroria.welreza.client.android.ui.tracking.details.consolidate.ConsolidateDeliveryItemVM
import com.norroria.welreza.client.android.ui.tracking.details.consolidate.DeliveryWeightUtils
import ru.welreza.android.utils.extensions.setTextColorRes
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

class ConsolidateShipmentViewHolderDelegate(
    onCheckedChange: (ConsolidateDeliveryItemVM) -> Unit
) : ViewHolderDelegate<ConsolidateDeliveryItemVM, ListItemConsolidateShipmentViewBinding> {

    private val clickListener = View.OnClickListener { view ->
        val data = view.tag as ConsolidateDeliveryItemVM
        onCheckedChange(data)
    }

    private val diffUtil = object : DiffUtil.ItemCallback<ConsolidateDeliveryItemVM>() {
        // Barcode identity lets a change in checked state or weight update the row in place.
        override fun areItemsTheSame(
            oldItem: ConsolidateDeliveryItemVM,
            newItem: ConsolidateDeliveryItemVM
        ) = oldItem.item.barcode == newItem.item.barcode

        override fun areContentsTheSame(
            oldItem: ConsolidateDeliveryItemVM,
            newItem: ConsolidateDeliveryItemVM
        ) = oldItem == newItem
    }

    override val viewType: Int get() = layoutId

    override fun isForItem(item: Any) = item is ConsolidateDeliveryItemVM

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ConsolidateDeliveryItemVM, ListItemConsolidateShipmentViewBinding> {
        return ViewHolder(
            ListItemConsolidateShipmentViewBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override val diffCallback: DiffUtil.ItemCallback<ConsolidateDeliveryItemVM> get() = diffUtil

    private inner class ViewHolder(
        binding: ListItemConsolidateShipmentViewBinding
    ) : BaseViewHolder<ConsolidateDeliveryItemVM, ListItemConsolidateShipmentViewBinding>(binding) {

        init {
            binding.root.setOnClickListener(clickListener)
        }

        override fun bind(vm: ConsolidateDeliveryItemVM?) {
            // A null view model returns early, so the row keeps its previous content and its old
            // tag.
            vm ?: return

            with(binding) {
                root.tag = vm

                // The main shipment itself cannot be toggled
                root.isEnabled = vm.item.barcode != vm.item.ownerBarcode

                val context = root.context

                // Values below 1000 show in grams; from 1000 up they show in kilograms, so 2500
                // appears as 2.5.
                shipmentWeight.text = DeliveryWeightUtils.formatWeight(
                    weight = vm.item.weight,
                    context = context
                )
                // isOverWeight chooses which of two colour resources the weight text uses.
                shipmentWeight.setTextColorRes(
                    if (vm.isOverWeight) R.color.common_cabernet else R.color.grayscale_plastique
                )

                shipmentChecked.isChecked = vm.isChecked
                // This depends on root.isEnabled being set above, so the owner row's checkbox
                // stays disabled even when vm.isEnabled is true.
                shipmentChecked.isEnabled = vm.isEnabled && root.isEnabled

                // A null title shows as empty text.
                shipmentTitle.text = vm.item.title ?: ""
                shipmentSubtitle.text = vm.item.barcode
            }
        }
    }

    companion object {

        private val layoutId = R.layout.list_item_consolidate_shipment_view
    }
}
