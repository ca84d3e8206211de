/*
 * Pairs a partner delivery with its optional payment callback as one list item for the OMS
 * progress row, with value equality over both fields so a change in either counts as changed
 * content.
 */
package com.norroria.welreza.client.android.ui.delivery.delegatestatusview

import ru.welreza.entities.payment.PaymentCallback
import ru.welreza.entities.ti.CurrentPartnerDelivery

class DeliveryProgressOMSItem(
    val delivery: CurrentPartnerDelivery,
    val paymentCallback: PaymentCallback?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryProgressOMSItem) return false

        if (delivery != other.delivery) return false
        if (paymentCallback != other.paymentCallback) return false

        return true
    }

    override fun hashCode(): Int {
        var result = delivery.hashCode()
        // A null callback contributes 0, matching equals, which treats two null callbacks as
        // equal.
        result = 31 * result + (paymentCallback?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DeliveryProgressOMSItem(delivery=$delivery, paymentCallback=$paymentCallback)"
    }
}
