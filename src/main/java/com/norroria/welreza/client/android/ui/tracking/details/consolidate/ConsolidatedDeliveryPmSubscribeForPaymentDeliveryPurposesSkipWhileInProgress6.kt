package com.norroria.welreza.client.android.ui.tracking.details.consolidate

import ru.welreza.entities.ti.DeliveryType

/**
 * Unwraps the original value from its in-progress pair.
 */
object ConsolidatedDeliveryPmSubscribeForPaymentDeliveryPurposesSkipWhileInProgress6 : (Pair<DeliveryType, Boolean>) -> DeliveryType {

    override operator fun invoke(pair: Pair<DeliveryType, Boolean>): DeliveryType {
        // Drops the flag so the result is a plain DeliveryType again.
        return pair.first
    }
}
