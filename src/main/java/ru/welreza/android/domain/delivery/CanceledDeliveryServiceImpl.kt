/*
 * Answers the cancellation checks by comparing single delivery fields or testing for null.
 */
package ru.welreza.android.domain.delivery

import ru.welreza.entities.ti.CanceledDeliveryEntity
import ru.welreza.entities.ti.CurrentPartnerDelivery
import ru.welreza.entities.ti.CurrentPartnerDeliveryStatus

class CanceledDeliveryServiceImpl : CanceledDeliveryService {

    /**
     * A null delivery gives false, since null never equals CANCELED.
     */
    override fun isCanceled(delivery: CurrentPartnerDelivery?): Boolean {
        return delivery?.deliveryStatus == CurrentPartnerDeliveryStatus.CANCELED
    }

    /**
     * Reads only the status reason, not the status, so it can be true for a delivery whose status
     * is not CANCELED.
     */
    override fun isReturnedToSender(delivery: CurrentPartnerDelivery?): Boolean {
        return delivery?.deliveryStatusReason == CurrentPartnerDelivery.DeliveryStatusReason.RETURN_TO_SENDER
    }

    override fun isEntityPresent(entity: CanceledDeliveryEntity?): Boolean {
        return entity != null
    }

}
