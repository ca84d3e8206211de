/*
 * Renders invoice information as one list item. The delegate claims Data items and inflates the
 * layout, and its view holder fills a PaymentView with rows. On each bind the view is cleared,
 * then up to four groups are appended in a fixed order: customs payment, customs duty, either
 * cash-on-delivery or compulsory payment, then invoice items. A group gets a divider only when an
 * earlier group had rows. Rows that need payment become buttons that call the constructor
 * callback.
 */
package com.norroria.welreza.client.android.ui.tracking.details.invoice_info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ItemInvoiceInfoBinding
import com.norroria.welreza.client.android.ui.shared.ti.PaymentView
import com.norroria.welreza.client.android.ui.tracking.viewmodel.invoice.InvoiceInfoViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.invoice.InvoiceItemViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.invoice.SimpleInvoiceItemViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.invoice.SimpleInvoiceStatusItemViewModel
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleDiffUtils
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

/**
 * onCustomsPaymentClick runs on a tap of any payment button row and receives nothing that tells
 * which row was tapped.
 */
class InvoiceInfoDelegate(private val onCustomsPaymentClick: () -> Unit) :
    ViewHolderDelegate<InvoiceInfoDelegate.Data, ItemInvoiceInfoBinding> {

    /**
     * When invoiceInfo is null, bind returns before touching any view.
     */
    data class Data(
        val invoiceInfo: InvoiceInfoViewModel?,
        val isVisibleCustomsNeedPaymentBanner: Boolean
    )

    override val viewType = R.layout.item_invoice_info

    /**
     * Matches every Data item whatever its content.
     */
    override fun isForItem(item: Any): Boolean = item is Data

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<*, *> =
        ViewHolder(ItemInvoiceInfoBinding.inflate(inflater, parent, false))

    override val diffCallback = SingleDiffUtils<Data>()

    private inner class ViewHolder(binding: ItemInvoiceInfoBinding) :
        BaseViewHolder<Data, ItemInvoiceInfoBinding>(binding) {

        // Appends one group to invoiceView, and an empty list adds nothing, not even the divider.
        // Simple items that need payment become button rows with the amount as subtext. Other
        // simple items become plain rows. Status items become plain rows that also carry an icon
        // and its color. Items of any other type are skipped.
        private fun bindInvoiceItems(
            invoiceView: PaymentView,
            items: ArrayList<InvoiceItemViewModel>,
            hasDivider: Boolean
        ) {
            if (items.isNotEmpty()) {
                if (hasDivider) invoiceView.addDivider()
                items.forEach {
                    when (it) {
                        is SimpleInvoiceItemViewModel -> {
                            if (it.needPayment) {
                                invoiceView.addPaymentItemButton(
                                    text = it.text,
                                    subtext = it.amount,
                                    clickListener = ::handleCustomsPaymentClick
                                )
                            } else {
                                invoiceView.addPaymentItem(
                                    text = it.text,
                                    amount = it.amount,
                                    textIconId = null,
                                    textColor = null,
                                    topMargin = it.topPadding,
                                    bottomMargin = null
                                )
                            }
                        }
                        is SimpleInvoiceStatusItemViewModel -> {
                            invoiceView.addPaymentItem(
                                text = it.text,
                                amount = it.amount,
                                textIconId = it.drawable,
                                textColor = it.drawableColor,
                                topMargin = it.topPadding,
                                bottomMargin = null
                            )
                        }
                    }
                }
            }
        }

        // The clicked view is ignored, so every button row triggers the same callback.
        private fun handleCustomsPaymentClick(view: View?) {
            onCustomsPaymentClick.invoke()
        }

        override fun bind(data: Data?) {
            data ?: return
            val invoiceInfo = data.invoiceInfo
            if (invoiceInfo == null) return

            binding.customsBanner.visibility = when {
                data.isVisibleCustomsNeedPaymentBanner -> View.VISIBLE
                else -> View.GONE
            }

            // Rows are only ever appended, so without this clear each rebind would stack the new
            // rows under the old ones.
            binding.payment.clearItems()
            bindInvoiceItems(binding.payment, invoiceInfo.customsPaymentItems, false)
            val isCustomsPaymentEmpty = invoiceInfo.customsPaymentItems.isEmpty()
            // Customs duty gets a divider only when customs payment rows were added just above it.
            bindInvoiceItems(binding.payment, invoiceInfo.customsDuty, !isCustomsPaymentEmpty)
            // A group gets a divider when any group was already shown above it
            val isNextInvoiceItemsNeedDivider =
                !(isCustomsPaymentEmpty && invoiceInfo.customsDuty.isEmpty())
            // Only one of these groups is added: when cash-on-delivery has rows, compulsory
            // payment rows are skipped even if present.
            when {
                invoiceInfo.cashOnDeliveryItems.isNotEmpty() -> {
                    bindInvoiceItems(
                        binding.payment,
                        invoiceInfo.cashOnDeliveryItems,
                        isNextInvoiceItemsNeedDivider
                    )
                }
                invoiceInfo.compulsoryPaymentItems.isNotEmpty() -> {
                    bindInvoiceItems(
                        binding.payment,
                        invoiceInfo.compulsoryPaymentItems,
                        isNextInvoiceItemsNeedDivider
                    )
                }
            }
            // Example: both customs groups are empty and there are two cash-on-delivery rows. The
            // cash-on-delivery group then gets no divider, and invoice items get one because the
            // cash-on-delivery list is non-empty.
            bindInvoiceItems(
                binding.payment,
                invoiceInfo.invoiceItems,
                isNextInvoiceItemsNeedDivider ||
                    invoiceInfo.cashOnDeliveryItems.isNotEmpty() ||
                    invoiceInfo.compulsoryPaymentItems.isNotEmpty()
            )
        }
    }
}
