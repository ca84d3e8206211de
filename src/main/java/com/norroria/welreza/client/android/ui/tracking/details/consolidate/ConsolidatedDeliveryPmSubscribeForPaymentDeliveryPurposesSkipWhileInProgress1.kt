package com.norroria.welreza.client.android.ui.tracking.details.consolidate

import io.reactivex.functions.BiFunction

/**
 * Pairs an emitted value with the current in-progress flag.
 */
object ConsolidatedDeliveryPmSubscribeForPaymentDeliveryPurposesSkipWhileInProgress1 : BiFunction<Any?, Any?, Any?> {

    override fun apply(value: Any, inProgress: Any): Any {
        // Throws unless the second argument is a non-null Boolean; the value stays first.
        return (value to (inProgress as Boolean))
    }
}
