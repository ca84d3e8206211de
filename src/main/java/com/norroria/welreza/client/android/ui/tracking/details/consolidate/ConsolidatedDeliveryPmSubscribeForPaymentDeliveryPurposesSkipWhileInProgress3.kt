package com.norroria.welreza.client.android.ui.tracking.details.consolidate

import ru.welreza.entities.ti.DeliveryType

/**
 * Unwraps the original value from its in-progress pair.
 */
object ConsolidatedDeliveryPmSubscribeForPaymentDeliveryPurposesSkipWhileInProgress3 : (Pair<DeliveryType, Boolean>) -> DeliveryType {

    override operator fun invoke(pair: Pair<DeliveryType, Boolean>): DeliveryType {
        // Returns the DeliveryType unchanged; the flag has served its purpose once filtering is
        // done.
        return pair.first
    }
}
