/*
 * On each run, the wrapped Boolean consumer receives false, marking work as finished.
 */
package com.norroria.welreza.client.android.ui.tracking.details.consolidate

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * Reports progress as finished.
 */
class ConsolidatedDeliveryPmSubscribeForPaymentDeliveryPurposesLambda102BindProgress2(private val consumer: Consumer<Boolean>) : Action {

    /**
     * Sends a fixed false; no current state is checked first.
     */
    override fun run() {
        consumer.accept(false)
    }
}
