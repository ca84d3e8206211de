/*
 * Fills a canceled-delivery banner for one list item from a DetailedTrackedItemViewModel. bind
 * picks the header and body text from the canceled delivery's description, the operation status
 * and the storage-time status. It picks the banner style from canOrderDelivery and stores the
 * formatted support phone, paired with the delivery type, in the banner's tag. A single listener,
 * set once per holder, reads that Pair from the tag of the view it receives at click time and
 * passes it to onSupportPhoneClick.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ItemCanceledDeliveryBinding
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import ru.welreza.android.utils.PhoneFormatter
import ru.welreza.entities.ti.InvoiceType
import ru.welreza.entities.ti.OperationStatus
import ru.welreza.entities.ti.isExpiring
import ru.welreza.mobileapp.widget.BannerView
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

class CanceledDeliveryDelegate(
    private val onSupportPhoneClick: (String, InvoiceType) -> Unit
) : SingleViewHolderDelegate<CanceledDeliveryDelegate.Data,
    ItemCanceledDeliveryBinding>() {

    override val viewType: Int = R.layout.item_canceled_delivery

    // The banner tag holds the formatted support phone and the delivery type
    private val clickListener: (View) -> Unit = { view ->
        val tag = view.tag as Pair<*, *>
        val phone = tag.first
        val type = tag.second
        if (phone is String && type is InvoiceType) {
            // Reached only when both parts are set; a missing or blank opsPhone leaves the phone
            // null, so such a click does nothing.
            onSupportPhoneClick(phone, type)
        }
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<Data, ItemCanceledDeliveryBinding> {
        val binding = ItemCanceledDeliveryBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    data class Data(
        val isVisible: Boolean,
        val data: DetailedTrackedItemViewModel,
        val canOrderDelivery: Boolean,
    )

    private inner class ViewHolder(
        binding: ItemCanceledDeliveryBinding
    ) : BaseViewHolder<Data, ItemCanceledDeliveryBinding>(binding) {

        /**
         * Set once per holder rather than on each bind; the listener reads the tag at click time,
         * so it sees whatever the latest bind stored.
         */
        init {
            binding.banner.setButtonMainClickListener(clickListener)
        }

        override fun bind(data: Data?): Unit = binding.run {
            // A null Data returns early and leaves the banner showing the previous bind's content.
            data ?: return

            val canceledDelivery = data.data.canceledDelivery

            // Inside with, this is the nullable description; the blank check comes first, so the
            // later branches only ever see non-blank text.
            with(canceledDelivery?.description) {
                when {
                    isNullOrBlank() -> {
                        // Rejected acceptance with expiring storage wins over canOrderDelivery,
                        // e.g. a rejected item with canOrderDelivery true still gets the
                        // acceptance_is_rejected texts.
                        if (data.data.operationStatus == OperationStatus.ACCEPTANCE_IS_REJECTED &&
                            data.data.storageTimeStatus.isExpiring()
                        ) {
                            banner.setTextHeader(R.string.acceptance_is_rejected)
                            banner.setTextBody1(R.string.acceptance_is_rejected_description)
                        } else if (data.canOrderDelivery) {
                            banner.setTextHeader(R.string.canceled_delivery)
                            banner.setTextBody1(R.string.retry_delivery_cancel_description)
                        } else {
                            banner.setTextHeader(R.string.canceled_delivery)
                            banner.setTextBody1(R.string.delivery_cancel_description)
                        }
                    }

                    canceledDelivery?.deliveryType == InvoiceType.DELIVERY_HYPER_PARTNER -> {
                        banner.setTextHeader(R.string.canceled_delivery)
                        banner.setTextBody1(this)
                    }

                    else -> {
                        // The header is cleared explicitly because a reused holder may still show
                        // one from an earlier item.
                        banner.setTextHeader(null)
                        banner.setTextBody1(this)
                    }
                }
            }

            if (data.canOrderDelivery) {
                banner.style = BannerView.Style.ATTENTION
            } else {
                banner.style = BannerView.Style.DESTRUCTIVE
            }

            // A blank phone such as "  " becomes null, and that null is what goes into the tag and
            // the button text.
            val supportPhone = canceledDelivery?.opsPhone?.takeUnless { it.isBlank() }?.let { phone ->
                PhoneFormatter.formatPhoneOrShort(phone)
            }
            // Written on every bind, so a recycled holder never keeps an earlier item's phone or
            // delivery type.
            banner.tag = supportPhone to canceledDelivery?.deliveryType
            banner.setTextButtonMain(supportPhone)
        }
    }

}
