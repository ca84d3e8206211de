/*
 * Binds a USSD delivery progress row. The delegate accepts DeliveryProgressUSSDItem instances,
 * inflates ListItemDeliveryProgressBinding and supplies a DiffUtil callback that treats every pair
 * of items as the same row. On each bind the view holder first builds the icon list from the
 * delivery type and payment type. It then works out the selected index from the delivery status
 * and payment state and passes it to progressBar.selectIcon. A plain bind selects without
 * animation, while a bind with payloads, which the diff callback produces only when the status
 * changes, selects with animation. Only POSTMAN and HYPER deliveries are handled; other types, and
 * statuses outside each type's table, throw.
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
import ru.welreza.entities.ti.CurrentDelivery
import ru.welreza.entities.ti.DeliveryPaymentType
import ru.welreza.entities.ti.DeliveryStatus
import ru.welreza.entities.ti.DeliveryType
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

class DeliveryProgressUSSDViewHolderDelegate : ViewHolderDelegate<DeliveryProgressUSSDItem, ListItemDeliveryProgressBinding> {
    /**
     * Accepts every DeliveryProgressUSSDItem whatever its delivery type; an unsupported type fails
     * only later, when the item is bound.
     */
    override fun isForItem(item: Any) = item is DeliveryProgressUSSDItem

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<DeliveryProgressUSSDItem, ListItemDeliveryProgressBinding> =
        ViewHolder(ListItemDeliveryProgressBinding.inflate(inflater, parent, false))

    override val viewType: Int = 5003

    override val diffCallback: DiffUtil.ItemCallback<DeliveryProgressUSSDItem>
        get() = diffUtil

    private val diffUtil = object : DiffUtil.ItemCallback<DeliveryProgressUSSDItem>() {
        // Returns true for every pair, so any old item matches any new one and DiffUtil updates
        // the row in place instead of removing and inserting it.
        override fun areItemsTheSame(
            oldItem: DeliveryProgressUSSDItem,
            newItem: DeliveryProgressUSSDItem
        ) = true

        // Uses the item's equals, so a change in either the delivery or the paymentCallback
        // triggers a rebind.
        override fun areContentsTheSame(
            oldItem: DeliveryProgressUSSDItem,
            newItem: DeliveryProgressUSSDItem
        ) = oldItem == newItem

        override fun getChangePayload(
            oldItem: DeliveryProgressUSSDItem,
            newItem: DeliveryProgressUSSDItem
        ): Any? {
            // A status change is delivered as a payload so the progress can be animated
            if (oldItem.delivery.deliveryStatus != newItem.delivery.deliveryStatus) {
                // Any non-null value works as the payload, since bindWithPayloads checks only
                // whether payloads is empty.
                return newItem
            }
            // The default ItemCallback returns null here, so a change in other fields with the
            // same status gives an unanimated full bind.
            return super.getChangePayload(oldItem, newItem)
        }
    }

    /**
     * Keeps no state of its own between binds; each bind rebuilds the icon list from scratch and
     * sets it on binding.progressBar.
     */
    private class ViewHolder(
        binding: ListItemDeliveryProgressBinding
    ) : BaseViewHolder<DeliveryProgressUSSDItem, ListItemDeliveryProgressBinding>(binding) {

        override fun bind(item: DeliveryProgressUSSDItem?) {
            if (item == null) return
            // Icons are set before the index is selected, so that the index refers to the list
            // built for the current status.
            bindIcons(item)
            applyProgress(item, isAnimated = false)
        }

        override fun bindWithPayloads(item: DeliveryProgressUSSDItem?, payloads: List<Any>) {
            // This path rebuilds the icon list for the new status and reselects the index with
            // animation. A null item is ignored.
            if (payloads.isNotEmpty()) {
                item?.let {
                    bindIcons(it)
                    applyProgress(it, isAnimated = true)
                }
            } else {
                // Empty payloads mean a full bind, which selects the index without animation.
                bind(item)
            }
        }

        private fun bindIcons(item: DeliveryProgressUSSDItem) {
            // POSTMAN splits by payment type because cash deliveries have no payment step, giving
            // three icons instead of four.
            when (item.delivery.type) {
                DeliveryType.POSTMAN -> {
                    when (item.delivery.paymentType) {
                        DeliveryPaymentType.CASH -> {
                            bindPostmanCashIcons(item.delivery)
                        }

                        DeliveryPaymentType.ONLINE -> {
                            bindPostmanOnlineIcons(
                                item.delivery,
                                item.paymentCallback
                            )
                        }
                    }
                }

                DeliveryType.HYPER -> {
                    bindHyperIcons(item.delivery, item.paymentCallback)
                }

                // Binding any of these types throws IllegalStateException out of the bind call.
                DeliveryType.COURIER, DeliveryType.OMS_POSTMAN, DeliveryType.POSTMAN_BY_PHONE,
                DeliveryType.POCHTOMAT, DeliveryType.AUTO,
                DeliveryType.PICKER, DeliveryType.OMS_PICKER, DeliveryType.HYPER_PARTNER,
                DeliveryType.ROVER, DeliveryType.UNKNOWN -> {
                    throw IllegalStateException("Unsupported delivery type ${item.delivery.type} for USSD")
                }
            }
        }

        private fun applyProgress(item: DeliveryProgressUSSDItem, isAnimated: Boolean) {
            // Follows the same dispatch as bindIcons; both must take the same branch, or the index
            // would point into a different icon list. For example, HYPER in TRANSIT resolves to 4.
            val index = when (item.delivery.type) {
                DeliveryType.POSTMAN -> {
                    when (item.delivery.paymentType) {
                        DeliveryPaymentType.CASH -> resolvePostmanCashIconIndex(item.delivery)

                        DeliveryPaymentType.ONLINE -> resolvePostmanOnlineIconIndex(
                            item.delivery,
                            item.paymentCallback
                        )
                    }
                }

                DeliveryType.HYPER -> {
                    resolveHyperIconIndex(item.delivery, item.paymentCallback)
                }

                DeliveryType.COURIER, DeliveryType.OMS_POSTMAN, DeliveryType.POSTMAN_BY_PHONE,
                DeliveryType.POCHTOMAT, DeliveryType.AUTO,
                DeliveryType.PICKER, DeliveryType.OMS_PICKER, DeliveryType.HYPER_PARTNER,
                DeliveryType.ROVER, DeliveryType.UNKNOWN -> {
                    throw IllegalStateException("Unsupported delivery type ${item.delivery.type} for USSD")
                }
            }

            // isAnimated is true only on the payload path.
            binding.progressBar.selectIcon(index, animate = isAnimated)
        }

        private fun bindPostmanCashIcons(delivery: CurrentDelivery) {
            val icons = mutableListOf(
                IconProgressBar.ProgressIcon(R.drawable.ic24_postal_box_default),
                IconProgressBar.ProgressIcon(R.drawable.ic24_postal_postman),
                IconProgressBar.ProgressIcon(R.drawable.ic24_map_home),
            )

            // Every status other than CREATED marks the box as done, including statuses that
            // resolvePostmanCashIconIndex then rejects.
            if (delivery.deliveryStatus != DeliveryStatus.CREATED) {
                icons[0] = IconProgressBar.ProgressIcon(R.drawable.ic24_postal_box_done)
            }

            binding.progressBar.progressIcons = icons
        }

        /**
         * Four icons, with the payment step first and the box, postman and home after it.
         */
        private fun bindPostmanOnlineIcons(
            delivery: CurrentDelivery,
            paymentCallback: PaymentCallback?
        ) {
            val icons = mutableListOf(
                IconProgressBar.ProgressIcon(R.drawable.ic24_finance_payment),
                IconProgressBar.ProgressIcon(R.drawable.ic24_postal_box_default),
                IconProgressBar.ProgressIcon(R.drawable.ic24_postal_postman),
                IconProgressBar.ProgressIcon(R.drawable.ic24_map_home),
            )

            val status = delivery.deliveryStatus
            // While CREATED, the payment icon shows the payment state; after that, both the
            // payment and box icons are shown as done.
            if (status == DeliveryStatus.CREATED) {
                val paymentIcon = when {
                    // The infix or evaluates both calls, unlike ||. A pending payment or a missing
                    // payment status shows the in-progress icon, and this is checked before
                    // needsPayment.
                    with(CommonDeliveryInfo) { delivery.isPaymentPending(paymentCallback) } or with(CommonDeliveryInfo) { delivery.hasNoPaymentStatus() } ->
                        IconProgressBar.ProgressIcon(R.drawable.ic24_finance_payment_process)
                    with(CommonDeliveryInfo) { delivery.needsPayment(paymentCallback) } ->
                        IconProgressBar.ProgressIcon(R.drawable.ic24_finance_payment)
                    else -> IconProgressBar.ProgressIcon(R.drawable.ic24_finance_payment_done)
                }
                icons[0] = paymentIcon
            } else {
                icons[0] = IconProgressBar.ProgressIcon(R.drawable.ic24_finance_payment_done)
                icons[1] = IconProgressBar.ProgressIcon(R.drawable.ic24_postal_box_done)
            }

            binding.progressBar.progressIcons = icons
        }

        private fun bindHyperIcons(
            delivery: CurrentDelivery,
            paymentCallback: PaymentCallback?
        ) {
            // Five icons; the taxi entry also carries a Lottie animation resource.
            val icons = mutableListOf(
                IconProgressBar.ProgressIcon(R.drawable.ic24_finance_payment),
                IconProgressBar.ProgressIcon(R.drawable.ic24_action_search),
                IconProgressBar.ProgressIcon(R.drawable.ic24_map_postoffice_inscreen),
                IconProgressBar.ProgressIcon(
                    R.drawable.ic24_map_taxi_fullface_v1,
                    lottieAnimationRes = R.raw.lottie24_map_taxi_fullface
                ),
                IconProgressBar.ProgressIcon(R.drawable.ic24_map_postoffice_tab),
            )

            val status = delivery.deliveryStatus
            if (status == DeliveryStatus.CREATED) {
                val paymentIcon = when {
                    with(CommonDeliveryInfo) { delivery.isPaymentPending(paymentCallback) } or with(CommonDeliveryInfo) { delivery.hasNoPaymentStatus() } ->
                        IconProgressBar.ProgressIcon(R.drawable.ic24_finance_payment_process)
                    with(CommonDeliveryInfo) { delivery.needsPayment(paymentCallback) } ->
                        IconProgressBar.ProgressIcon(R.drawable.ic24_finance_payment)
                    else -> IconProgressBar.ProgressIcon(R.drawable.ic24_finance_payment_done)
                }
                icons[0] = paymentIcon
            } else {
                // After CREATED only the payment icon changes; the other four keep their default
                // drawables.
                icons[0] = IconProgressBar.ProgressIcon(R.drawable.ic24_finance_payment_done)
            }

            binding.progressBar.progressIcons = icons
        }

        /**
         * Maps HYPER statuses to an index into the five-icon list; FINISHED gives 5, the icon
         * count, which is one past the last index.
         */
        private fun resolveHyperIconIndex(
            delivery: CurrentDelivery,
            paymentCallback: PaymentCallback?
        ) = when (delivery.deliveryStatus) {
            DeliveryStatus.TRANSIT -> 4
            DeliveryStatus.IN_WORK -> 3
            DeliveryStatus.CREATED -> {
                when {
                    // Both a pending and an unpaid delivery select the search icon at 1, a paid
                    // one selects the post office icon at 2, and any other payment state stays on
                    // the payment icon at 0. For example, a CREATED delivery with isPaid true
                    // resolves to 2, while icons[0] shows done.
                    with(CommonDeliveryInfo) { delivery.isPaymentPending(paymentCallback) } or with(CommonDeliveryInfo) { delivery.hasNoPaymentStatus() } -> 1
                    with(CommonDeliveryInfo) { delivery.needsPayment(paymentCallback) } -> 1
                    with(CommonDeliveryInfo) { delivery.isPaid(paymentCallback) } -> 2
                    else -> 0
                }
            }
            DeliveryStatus.FINISHED -> 5
            // These statuses and null throw IllegalArgumentException after bindIcons has already
            // replaced the icon list.
            DeliveryStatus.DELIVERED, DeliveryStatus.WAIT_FOR_USER ,DeliveryStatus.EXTRACTING, DeliveryStatus.RETURN_TO_OPS, DeliveryStatus.UNKNOWN, null ->
                throw IllegalArgumentException("Unsupported HYPER delivery status $delivery")
        }

        /**
         * CREATED selects 1, the postman icon, rather than the box at 0; FINISHED gives 3, the
         * icon count.
         */
        private fun resolvePostmanCashIconIndex(delivery: CurrentDelivery) = when (delivery.deliveryStatus) {
            DeliveryStatus.FINISHED -> 3
            DeliveryStatus.TRANSIT -> 2
            DeliveryStatus.CREATED -> 1

            // IN_WORK is rejected here, although the HYPER resolver accepts it.
            DeliveryStatus.IN_WORK,
            DeliveryStatus.DELIVERED,
            DeliveryStatus.WAIT_FOR_USER,
            DeliveryStatus.EXTRACTING,
            DeliveryStatus.RETURN_TO_OPS,
            DeliveryStatus.UNKNOWN,
            null -> throw IllegalArgumentException("Unsupported POSTMAN cash delivery status $delivery")
        }

        /**
         * Uses the same CREATED sub-branches as the HYPER resolver over four icons, where 1 is the
         * box and 2 the postman. TRANSIT gives 3 and FINISHED gives 4, the icon count.
         */
        private fun resolvePostmanOnlineIconIndex(
            delivery: CurrentDelivery,
            paymentCallback: PaymentCallback?
        ) = when (delivery.deliveryStatus) {
            DeliveryStatus.FINISHED -> 4
            DeliveryStatus.TRANSIT -> 3
            DeliveryStatus.CREATED -> {
                when {
                    with(CommonDeliveryInfo) { delivery.isPaymentPending(paymentCallback) } or with(CommonDeliveryInfo) { delivery.hasNoPaymentStatus() } -> 1
                    with(CommonDeliveryInfo) { delivery.needsPayment(paymentCallback) } -> 1
                    with(CommonDeliveryInfo) { delivery.isPaid(paymentCallback) } -> 2
                    else -> 0
                }
            }

            // Any other status, or null, throws IllegalArgumentException, which propagates out of
            // bind.
            DeliveryStatus.IN_WORK,
            DeliveryStatus.DELIVERED,
            DeliveryStatus.WAIT_FOR_USER,
            DeliveryStatus.EXTRACTING,
            DeliveryStatus.RETURN_TO_OPS,
            DeliveryStatus.UNKNOWN,
            null -> throw IllegalArgumentException("Unsupported POSTMAN delivery status $delivery")
        }
    }
}
