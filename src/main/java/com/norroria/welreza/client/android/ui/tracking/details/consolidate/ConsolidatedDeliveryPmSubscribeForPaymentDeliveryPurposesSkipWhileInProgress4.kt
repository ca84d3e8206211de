package com.norroria.welreza.client.android.ui.tracking.details.consolidate

import io.reactivex.functions.BiFunction

/**
 * Pairs an emitted value with the current in-progress flag.
 */
object ConsolidatedDeliveryPmSubscribeForPaymentDeliveryPurposesSkipWhileInProgress4 : BiFunction<Any?, Any?, Any?> {

    override fun apply(value: Any, inProgress: Any): Any {
        // The flag must be the second argument; a null or non-Boolean one throws.
        return (value to (inProgress as Boolean))
    }
}
