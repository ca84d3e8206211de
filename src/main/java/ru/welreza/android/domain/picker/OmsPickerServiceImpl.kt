/*
 * Answers OMS picker questions by reading single fields of the delivery, invoice or order passed
 * in. Each check is a stateless expression, so the methods may be called in any order. Every null
 * input yields false.
 */
package ru.welreza.android.domain.picker

import ru.welreza.entities.ti.CanceledDeliveryEntity
import ru.welreza.entities.ti.CommonPaymentStatus
import ru.welreza.entities.ti.CurrentPartnerDelivery
import ru.welreza.entities.ti.CurrentPartnerDeliveryStatus
import ru.welreza.entities.ti.DeliveryType
import ru.welreza.entities.ti.InvoiceType
import ru.welreza.entities.ti.TrackedItemDelivery

class OmsPickerServiceImpl : OmsPickerService {

    /**
     * A null list counts as empty and gives false, and the search stops at the first OMS_PICKER
     * item. Each item it reaches must be a non-null TrackedItemDelivery, or the cast throws.
     */
    override fun hasOmsPickerDelivery(deliveries: List<*>?): Boolean =
        deliveries.orEmpty().any { item ->
            (item as TrackedItemDelivery).type == DeliveryType.OMS_PICKER
        }

    override fun isPickupAvailable(currentPartnerDelivery: CurrentPartnerDelivery?): Boolean =
        currentPartnerDelivery != null && currentPartnerDelivery.isPayable

    /**
     * Any one of three conditions is enough: NEED_PAYMENT status, a non-null payment URL, or
     * confirmed set to true. A null delivery makes all three false, since null compares unequal to
     * each of them.
     */
    override fun isPaymentRequired(currentPartnerDelivery: CurrentPartnerDelivery?): Boolean =
        currentPartnerDelivery?.paymentStatus == CommonPaymentStatus.NEED_PAYMENT ||
            currentPartnerDelivery?.tariffOrder?.paymentURL != null ||
            currentPartnerDelivery?.confirmed == true

    override fun isOmsPickerInvoice(invoice: CanceledDeliveryEntity?): Boolean =
        invoice?.deliveryType == InvoiceType.DELIVERY_OMS_PICKER

    /**
     * Null stays in the excluded set, so both a null delivery and a null status give false. For
     * example, CANCELED gives false and any other non-UNKNOWN status gives true.
     */
    override fun isStatusActive(currentPartnerDelivery: CurrentPartnerDelivery?): Boolean {
        val status = currentPartnerDelivery?.deliveryStatus
        return status !in setOf(
            CurrentPartnerDeliveryStatus.CANCELED,
            CurrentPartnerDeliveryStatus.UNKNOWN,
            null
        )
    }
}
