/*
 * Draws the delivery progress bar for an OMS_POSTMAN delivery as a row of icons with one selected
 * step. The icon list and step index depend on the payment type: cash uses three icons and steps 1
 * to 3, online uses four icons and steps 0 to 4, and the online payment icon follows
 * CommonDeliveryInfo's payment checks. A full bind sets icons and step without animation. When the
 * DiffUtil callback sees the status change it emits a payload, and bindWithPayloads rebuilds the
 * icons and animates to the new step. Other delivery types, and statuses outside the supported
 * set, throw.
 */
package com.norroria.welreza.client.android.ui.delivery.delegatestatusview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemDeliveryProgressBinding
import com.norroria.welreza.client.android.ui.shared.IconProgressBar
import ru.welreza.entities.payment.PaymentCallback
import ru.welreza.entities.ti.CommonDeliveryInfo
import ru.welreza.entities.ti.CurrentPartnerDelivery
import ru.welreza.entities.ti.CurrentPartnerDeliveryStatus
import ru.welreza.entities.ti.DeliveryPaymentType
import ru.welreza.entities.ti.DeliveryType
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

class DeliveryProgressOMSViewHolderDelegate :
    ViewHolderDelegate<DeliveryProgressOMSItem, ListItemDeliveryProgressBinding> {
    /**
     * Any two items count as the same row, so a new delivery arrives as a content change of the
     * existing row rather than a removal and insertion.
     */
    private val diffUtil = object : DiffUtil.ItemCallback<DeliveryProgressOMSItem>() {
        override fun areItemsTheSame(
            oldItem: DeliveryProgressOMSItem,
            newItem: DeliveryProgressOMSItem
        ) = true

        // Relies on DeliveryProgressOMSItem.equals, which compares both the delivery and the
        // payment callback.
        override fun areContentsTheSame(
            oldItem: DeliveryProgressOMSItem,
            newItem: DeliveryProgressOMSItem
        ) = oldItem == newItem

        // A payload is produced only when deliveryStatus differs, and bindWithPayloads then
        // rebinds the icons and animates the step. Any other content change returns the default null payload and
        // gets a full rebind without animation.
        override fun getChangePayload(
            oldItem: DeliveryProgressOMSItem,
            newItem: DeliveryProgressOMSItem
        ): Any? = if (oldItem.delivery.deliveryStatus != newItem.delivery.deliveryStatus) {
            // The new item serves as the payload; bindWithPayloads only checks that the payload
            // list is non-empty.
            newItem
        } else {
            super.getChangePayload(oldItem, newItem)
        }
    }

    override fun isForItem(item: Any) = item is DeliveryProgressOMSItem

    /**
     * 5004 keeps this row type distinct from the 5005 of the payment delegate.
     */
    override val viewType: Int = 5004

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<DeliveryProgressOMSItem, ListItemDeliveryProgressBinding> = ViewHolder(
        ListItemDeliveryProgressBinding.inflate(
            inflater,
            parent,
            false
        )
    )

    private inner class ViewHolder(
        binding: ListItemDeliveryProgressBinding
    ) : BaseViewHolder<DeliveryProgressOMSItem, ListItemDeliveryProgressBinding>(binding) {
        // Maps a cash delivery's status to a step from 1 to 3, for example TRANSFERRED_TO_EXECUTOR
        // to 2. The when lists every status, so a new enum value fails to compile here; the six
        // listed last throw IllegalArgumentException.
        private fun cashDeliveryStep(
            delivery: CurrentPartnerDelivery
        ): Int {
            return when (delivery.deliveryStatus) {
                CurrentPartnerDeliveryStatus.CREATED,
                CurrentPartnerDeliveryStatus.SEARCH_EXECUTOR,
                CurrentPartnerDeliveryStatus.PAYMENT_PROCESSING -> 1

                CurrentPartnerDeliveryStatus.TRANSFERRED_TO_EXECUTOR -> 2

                CurrentPartnerDeliveryStatus.FINISHED -> 3

                CurrentPartnerDeliveryStatus.IN_WORK,
                CurrentPartnerDeliveryStatus.ARRIVED_AT_DELIVERY_PLACE,
                CurrentPartnerDeliveryStatus.EXECUTOR_TO_OPS,
                CurrentPartnerDeliveryStatus.RETURN_TO_OPS,
                CurrentPartnerDeliveryStatus.CANCELED,
                CurrentPartnerDeliveryStatus.UNKNOWN -> throw IllegalArgumentException(
                    "Unsupported OMS_POSTMAN cash delivery status $delivery"
                )
            }
        }

        // Maps an online delivery's status to a step from 0 to 4. For CREATED and
        // PAYMENT_PROCESSING the payment checks are tried in order: pending or no status gives 1,
        // needing payment gives 1, paid gives 2, anything else gives 0. So a delivery reported
        // both pending and paid still gets 1.
        private fun onlineDeliveryStep(
            delivery: CurrentPartnerDelivery,
            paymentCallback: PaymentCallback?
        ): Int {
            return when (delivery.deliveryStatus) {
                CurrentPartnerDeliveryStatus.CREATED,
                CurrentPartnerDeliveryStatus.PAYMENT_PROCESSING -> when {
                    // Boolean.or does not short-circuit, so both checks run every time.
                    with(CommonDeliveryInfo) { delivery.isPaymentPending(paymentCallback) } or with(CommonDeliveryInfo) { delivery.hasNoPaymentStatus() } -> {
                        1
                    }

                    with(CommonDeliveryInfo) { delivery.needsPayment(paymentCallback) } -> 1
                    with(CommonDeliveryInfo) { delivery.isPaid(paymentCallback) } -> 2
                    else -> 0
                }

                CurrentPartnerDeliveryStatus.SEARCH_EXECUTOR -> 2

                CurrentPartnerDeliveryStatus.TRANSFERRED_TO_EXECUTOR -> 3

                CurrentPartnerDeliveryStatus.FINISHED -> 4

                CurrentPartnerDeliveryStatus.IN_WORK,
                CurrentPartnerDeliveryStatus.ARRIVED_AT_DELIVERY_PLACE,
                CurrentPartnerDeliveryStatus.EXECUTOR_TO_OPS,
                CurrentPartnerDeliveryStatus.RETURN_TO_OPS,
                CurrentPartnerDeliveryStatus.CANCELED,
                CurrentPartnerDeliveryStatus.UNKNOWN ->
                    throw IllegalArgumentException("Unsupported OMS_POSTMAN delivery status $delivery")
            }
        }

        // Starts from box, postman and home icons and swaps the box for its done variant for every
        // status outside the five listed, for example TRANSFERRED_TO_EXECUTOR or FINISHED.
        private fun bindCashProgressIcons(
            delivery: CurrentPartnerDelivery
        ) = with(binding.progressBar) {
            val progressIconList = mutableListOf(
                IconProgressBar.ProgressIcon(R.drawable.ic24_postal_box_default),
                IconProgressBar.ProgressIcon(R.drawable.ic24_postal_postman),
                IconProgressBar.ProgressIcon(R.drawable.ic24_map_home),
            )

            when (delivery.deliveryStatus) {
                CurrentPartnerDeliveryStatus.CREATED,
                CurrentPartnerDeliveryStatus.SEARCH_EXECUTOR,
                CurrentPartnerDeliveryStatus.PAYMENT_PROCESSING,
                CurrentPartnerDeliveryStatus.EXECUTOR_TO_OPS,
                CurrentPartnerDeliveryStatus.IN_WORK -> Unit

                else -> {
                    progressIconList[0] =
                        IconProgressBar.ProgressIcon(R.drawable.ic24_postal_box_done)
                }
            }
            // The list is rebuilt on each call, so nothing carries over from a previous bind;
            // assigning it is what hands the icons to the bar.
            progressIcons = progressIconList
        }

        // Starts from payment, box, postman and home icons. For CREATED and PAYMENT_PROCESSING
        // only the payment icon changes, using the same check order as onlineDeliveryStep: pending
        // or no status shows the in-process icon, needing payment shows the plain one, and
        // anything else shows the done one. SEARCH_EXECUTOR marks payment done; every other status
        // marks both payment and box done.
        private fun bindOnlineProgressIcons(
            delivery: CurrentPartnerDelivery,
            paymentCallback: PaymentCallback?
        ) {
            with(binding.progressBar) {
                val progressIconList = mutableListOf(
                    IconProgressBar.ProgressIcon(
                        R.drawable.ic24_finance_payment
                    ),
                    IconProgressBar.ProgressIcon(R.drawable.ic24_postal_box_default),
                    IconProgressBar.ProgressIcon(R.drawable.ic24_postal_postman),
                    IconProgressBar.ProgressIcon(R.drawable.ic24_map_home)
                )

                when (delivery.deliveryStatus) {
                    CurrentPartnerDeliveryStatus.CREATED,
                    CurrentPartnerDeliveryStatus.PAYMENT_PROCESSING -> when {
                        with(CommonDeliveryInfo) { delivery.isPaymentPending(paymentCallback) } or with(CommonDeliveryInfo) { delivery.hasNoPaymentStatus() } -> {
                            IconProgressBar.ProgressIcon(R.drawable.ic24_finance_payment_process)
                        }

                        with(CommonDeliveryInfo) { delivery.needsPayment(paymentCallback) } -> IconProgressBar.ProgressIcon(
                            R.drawable.ic24_finance_payment
                        )

                        else -> IconProgressBar.ProgressIcon(R.drawable.ic24_finance_payment_done)
                    }.let { progressIcon ->
                        progressIconList[0] = progressIcon
                    }

                    CurrentPartnerDeliveryStatus.SEARCH_EXECUTOR -> {
                        progressIconList[0] =
                            IconProgressBar.ProgressIcon(R.drawable.ic24_finance_payment_done)
                    }

                    else -> {
                        progressIconList[0] =
                            IconProgressBar.ProgressIcon(R.drawable.ic24_finance_payment_done)
                        progressIconList[1] =
                            IconProgressBar.ProgressIcon(R.drawable.ic24_postal_box_done)
                    }
                }
                progressIcons = progressIconList
            }
        }

        // Computes the step for the payment type and selects it on the bar, animated or not. Only
        // OMS_POSTMAN is handled and every other type throws IllegalStateException; the inner when
        // must list both payment types to yield an Int.
        private fun bindProgressStep(item: DeliveryProgressOMSItem, animate: Boolean) {
            return when (item.delivery.type) {
                DeliveryType.OMS_POSTMAN -> when (item.delivery.paymentType) {
                    DeliveryPaymentType.CASH -> cashDeliveryStep(item.delivery)
                    DeliveryPaymentType.ONLINE -> onlineDeliveryStep(
                        item.delivery,
                        item.paymentCallback
                    )
                }.let { progressStep ->
                    binding.progressBar.selectIcon(progressStep, animate)
                }

                DeliveryType.COURIER,
                DeliveryType.POSTMAN,
                DeliveryType.PICKER,
                DeliveryType.OMS_PICKER,
                DeliveryType.POCHTOMAT,
                DeliveryType.AUTO,
                DeliveryType.HYPER,
                DeliveryType.HYPER_PARTNER,
                DeliveryType.ROVER,
                DeliveryType.POSTMAN_BY_PHONE,
                DeliveryType.UNKNOWN ->
                    throw IllegalStateException("Unsupported delivery type ${item.delivery.type} for OMS")
            }
        }

        // In a full bind the icons are set before the step is selected, so selectIcon works on the
        // new list, and the step jumps without animation. A null item does nothing.
        override fun bind(item: DeliveryProgressOMSItem?) {
            item?.let { viewModel ->
                when (viewModel.delivery.type) {
                    DeliveryType.OMS_POSTMAN -> bindProgressIcons(viewModel).also {
                        bindProgressStep(viewModel, false)
                    }

                    DeliveryType.COURIER,
                    DeliveryType.POSTMAN,
                    DeliveryType.PICKER,
                    DeliveryType.OMS_PICKER,
                    DeliveryType.POCHTOMAT,
                    DeliveryType.HYPER,
                    DeliveryType.HYPER_PARTNER,
                    DeliveryType.ROVER,
                    DeliveryType.AUTO,
                    DeliveryType.POSTMAN_BY_PHONE,
                    DeliveryType.UNKNOWN ->
                        throw IllegalStateException("Unsupported delivery type ${viewModel.delivery.type} for OMS")
                }
            }
        }

        // An empty payload list falls back to a full bind; a null item with payloads does nothing.
        override fun bindWithPayloads(item: DeliveryProgressOMSItem?, payloads: List<Any>) {
            // A payload means only the status changed: rebind the icons and animate to the new step
            if (payloads.isNotEmpty()) {
                item?.let {
                    bindProgressIcons(it)
                    bindProgressStep(it, true)
                }
                return
            }
            bind(item)
        }

        // Chooses the icon builder by payment type without checking the delivery type; in the
        // payload path that check happens afterwards in bindProgressStep.
        private fun bindProgressIcons(item: DeliveryProgressOMSItem) = when (item.delivery.paymentType) {
            DeliveryPaymentType.CASH -> bindCashProgressIcons(item.delivery)
            DeliveryPaymentType.ONLINE -> bindOnlineProgressIcons(item.delivery, item.paymentCallback)
        }
    }

    /**
     * Returns the same callback object on every access.
     */
    override val diffCallback: DiffUtil.ItemCallback<DeliveryProgressOMSItem> get() = diffUtil
}
