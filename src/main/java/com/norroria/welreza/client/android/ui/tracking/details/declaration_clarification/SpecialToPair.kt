package com.norroria.welreza.client.android.ui.tracking.details.declaration_clarification

import io.reactivex.functions.BiFunction

/**
 * Pairs a value with the current progress flag.
 */
object SpecialToPair : BiFunction<Any, Boolean, Pair<Any, Boolean>> {
    /**
     * Value goes first and the flag second, the order the filters read.
     */
    override fun apply(t1: Any, t2: Boolean) =
        t1 to t2
}
