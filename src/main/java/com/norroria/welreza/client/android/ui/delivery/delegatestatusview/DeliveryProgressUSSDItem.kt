/*
 * Holds a delivery and its optional payment callback as one list item, with value equality over
 * both fields so that DiffUtil can compare rows by content.
 */
package com.norroria.welreza.client.android.ui.delivery.delegatestatusview

import ru.welreza.entities.payment.PaymentCallback
import ru.welreza.entities.ti.CurrentDelivery

class DeliveryProgressUSSDItem(
    val delivery: CurrentDelivery,
    val paymentCallback: PaymentCallback?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DeliveryProgressUSSDItem) return false

        if (delivery != other.delivery) return false
        return paymentCallback == other.paymentCallback
    }

    override fun hashCode(): Int {
        var result = delivery.hashCode()
        // A null callback hashes as 0, which matches equals, where two null callbacks count as
        // equal.
        result = result * 31 + (paymentCallback?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "DeliveryProgressUSSDItem(delivery=$delivery, paymentCallback=$paymentCallback)"
}
