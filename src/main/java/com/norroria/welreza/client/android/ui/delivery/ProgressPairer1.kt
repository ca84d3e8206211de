/*
 * Joins a Unit and a Boolean into a Pair, in that order.
 */
package com.norroria.welreza.client.android.ui.delivery

import io.reactivex.functions.BiFunction

internal object ProgressPairer1: BiFunction<Unit, Boolean, Pair<Unit, Boolean>> {
    override fun apply(t1: Unit, t2: Boolean) = t1 to t2
}
