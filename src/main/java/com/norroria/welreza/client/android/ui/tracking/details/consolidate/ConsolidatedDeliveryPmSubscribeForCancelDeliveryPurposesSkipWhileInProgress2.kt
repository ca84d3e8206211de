package com.norroria.welreza.client.android.ui.tracking.details.consolidate

/**
 * Lets a value through only while nothing is in progress.
 */
object ConsolidatedDeliveryPmSubscribeForCancelDeliveryPurposesSkipWhileInProgress2 : (Pair<Boolean, Boolean>) -> Boolean {

    override operator fun invoke(pair: Pair<Boolean, Boolean>): Boolean {
        // A pair (x, true) yields false and is dropped; (x, false) passes.
        return !pair.second
    }
}
