package com.norroria.welreza.client.android.ui.tracking.details.consolidate

/**
 * Unwraps the original value from its in-progress pair.
 */
object ConsolidatedDeliveryPmSubscribeForCancelDeliveryPurposesSkipWhileInProgress3 : (Pair<Boolean, Boolean>) -> Boolean {

    override operator fun invoke(pair: Pair<Boolean, Boolean>): Boolean {
        // The flag is discarded here, so downstream sees only the value.
        return pair.first
    }
}
