package com.norroria.welreza.client.android.ui.tracking.details.consolidate

import ru.welreza.entities.ti.DeliveryType

/**
 * Lets a value through only while nothing is in progress.
 */
object ConsolidatedDeliveryPmSubscribeForPaymentDeliveryPurposesSkipWhileInProgress5 : (Pair<DeliveryType, Boolean>) -> Boolean {

    override operator fun invoke(pair: Pair<DeliveryType, Boolean>): Boolean {
        // Keeps pairs whose flag is false; (type, false) yields true and passes.
        return !pair.second
    }
}
