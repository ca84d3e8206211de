/*
 * Renders a tracked item's barcode as one row of an adapter-delegate list. The delegate inflates
 * ItemBarcodeBinding, and its view holder draws the barcode image and text from Data.barcode, then
 * picks a hint string from the Data flags. Clicks on the barcode image and on its text go to the
 * two constructor callbacks, which are wired once per view holder rather than on every bind.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.core.view.isVisible

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ItemBarcodeBinding
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel

import ru.welreza.android.utils.extensions.setTextColorRes
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

/**
 * The callbacks take no arguments, so the delegate passes no item data back when a click happens.
 */
class BarcodeDelegate(
    private val onBarcodeClick: () -> Unit,
    private val onBarcodeTextClick: () -> Unit
) : SingleViewHolderDelegate<BarcodeDelegate.Data, ItemBarcodeBinding>() {

    data class Data(
        val isVisible: Boolean,
        val itemData: DetailedTrackedItemViewModel,
        val barcode: CharSequence?,
        val isVisibleHint: Boolean,
        val showPepHint: Boolean,
        val showCashOnDeliveryHint: Boolean,
        val showCompulsoryPaymentHint: Boolean,
    )

    @LayoutRes
    override val viewType: Int = R.layout.item_barcode

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<Data, ItemBarcodeBinding> {
        return ViewHolder(ItemBarcodeBinding.inflate(inflater, parent, false))
    }

    private inner class ViewHolder(
        binding: ItemBarcodeBinding
    ) : BaseViewHolder<Data, ItemBarcodeBinding>(binding) {

        /**
         * Text colour and click listeners do not depend on the bound Data, so they are set once
         * when the holder is created.
         */
        init {
            binding.barcodeView.text.setTextColorRes(R.color.grayscale_asphalt)

            binding.barcodeView.barcode.setOnClickListener { onBarcodeClick() }
            binding.barcodeView.text.setOnClickListener { onBarcodeTextClick() }
        }

        override fun bind(data: Data?) {
            // Nothing is drawn or changed when data or its barcode is null, and the same string
            // feeds both the image and the text.
            data?.barcode?.let { barcode ->
                binding.barcodeView.setBarcodeImage(barcode.toString())
                binding.barcodeView.setBarcodeText(barcode.toString())
                binding.hint.isVisible = data.isVisibleHint
                // The hint string is resolved only when the hint is shown.
                if (data.isVisibleHint) {
                    binding.hint.text = binding.root.context.getString(
                        when {
                            data.showCashOnDeliveryHint && data.showPepHint -> R.string.tracking_item_hint_for_give_cash_on_delivery_with_pep
                            data.showCompulsoryPaymentHint && data.showPepHint -> R.string.tracking_item_hint_for_give_compulsory_payment_with_pep
                            !data.showCashOnDeliveryHint && !data.showCompulsoryPaymentHint -> R.string.tracking_item_hint_for_give_parcel
                            else -> R.string.tracking_item_hint_for_give_cash_on_delivery
                        }
                    )
                }
            }
        }
    }
}
