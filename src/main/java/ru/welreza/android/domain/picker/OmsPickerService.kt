/*
 * Declares checks on OMS picker deliveries and invoices: whether a list holds such a delivery, and
 * whether a current partner delivery is active, can be picked up or needs payment.
 */
package ru.welreza.android.domain.picker

import ru.welreza.entities.ti.CanceledDeliveryEntity
import ru.welreza.entities.ti.CurrentPartnerDelivery

interface OmsPickerService {
    /**
     * The list is untyped; OmsPickerServiceImpl casts each item to TrackedItemDelivery.
     */
    fun hasOmsPickerDelivery(deliveries: List<*>?): Boolean
    fun isStatusActive(currentPartnerDelivery: CurrentPartnerDelivery?): Boolean
    fun isPickupAvailable(currentPartnerDelivery: CurrentPartnerDelivery?): Boolean
    fun isOmsPickerInvoice(invoice: CanceledDeliveryEntity?): Boolean
    fun isPaymentRequired(currentPartnerDelivery: CurrentPartnerDelivery?): Boolean
}
