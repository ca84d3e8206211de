package ru.welreza.android.domain.delivery

import ru.welreza.entities.ti.CurrentPartnerDelivery
import ru.welreza.entities.ti.TrackedItemDelivery

/**
 * Declares whether a partner delivery, possibly null, or a tracked item delivery is free.
 */
interface FreeDeliveryService {

    fun isFreeDelivery(delivery: CurrentPartnerDelivery?): Boolean

    fun isFreeTrackedDelivery(delivery: TrackedItemDelivery): Boolean
}
