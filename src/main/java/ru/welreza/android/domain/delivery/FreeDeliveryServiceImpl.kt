/*
 * Treats a delivery as free only when its type is HYPER_PARTNER and its price is zero.
 */
package ru.welreza.android.domain.delivery

import java.math.BigDecimal

import ru.welreza.entities.ti.CurrentPartnerDelivery
import ru.welreza.entities.ti.DeliveryType
import ru.welreza.entities.ti.TrackedItemDelivery

class FreeDeliveryServiceImpl : FreeDeliveryService {

    override fun isFreeDelivery(delivery: CurrentPartnerDelivery?): Boolean {
        // amount is compared with 0.0 exactly; a null delivery or null amount gives false.
        return delivery?.type == DeliveryType.HYPER_PARTNER && delivery?.amount == 0.0
    }

    override fun isFreeTrackedDelivery(delivery: TrackedItemDelivery): Boolean {
        // compareTo ignores scale, so a cost of 0.00 counts as zero where equals would not; a null
        // cost gives false.
        return delivery.type == DeliveryType.HYPER_PARTNER &&
            delivery.cost?.compareTo(BigDecimal.ZERO) == 0
    }
}
