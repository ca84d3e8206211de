/*
 * Declares checks on a partner delivery, possibly null, for cancellation and return to sender, and
 * whether a canceled-delivery entity exists.
 */
package ru.welreza.android.domain.delivery

import ru.welreza.entities.ti.CanceledDeliveryEntity
import ru.welreza.entities.ti.CurrentPartnerDelivery

interface CanceledDeliveryService {

    fun isCanceled(delivery: CurrentPartnerDelivery?): Boolean

    fun isReturnedToSender(delivery: CurrentPartnerDelivery?): Boolean

    fun isEntityPresent(entity: CanceledDeliveryEntity?): Boolean
}
