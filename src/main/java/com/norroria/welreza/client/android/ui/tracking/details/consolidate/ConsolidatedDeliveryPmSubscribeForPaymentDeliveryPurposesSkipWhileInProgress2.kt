package com.norroria.welreza.client.android.ui.tracking.details.consolidate

import ru.welreza.entities.ti.DeliveryType

/**
 * Lets a value through only while nothing is in progress.
 */
object ConsolidatedDeliveryPmSubscribeForPaymentDeliveryPurposesSkipWhileInProgress2 : (Pair<DeliveryType, Boolean>) -> Boolean {

    override operator fun invoke(pair: Pair<DeliveryType, Boolean>): Boolean {
        // Only the flag decides; the DeliveryType is not inspected, e.g. (type, true) is dropped.
        return !pair.second
    }
}
