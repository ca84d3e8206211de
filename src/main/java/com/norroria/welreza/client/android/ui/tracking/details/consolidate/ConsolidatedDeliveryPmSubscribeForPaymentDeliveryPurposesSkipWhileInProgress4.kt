package com.norroria.welreza.client.android.ui.tracking.details.consolidate

import io.reactivex.functions.BiFunction

/**
 * Pairs an emitted value with the current in-progress flag.
 */
object ConsolidatedDeliveryPmSubscribeForPaymentDeliveryPurposesSkipWhileInProgress4 : BiFunction<Any?, Any?, Any?> {

    override fun apply(o: Any, o1: Any): Any {
        // The flag must be the second argument; a null or non-Boolean one throws.
        return (o to (o1 as Boolean))
    }
}
