/*
 * Combines its two arguments into a Unit and Boolean pair, Unit first.
 */
package com.norroria.welreza.client.android.ui.delivery

import io.reactivex.functions.BiFunction

internal object ProgressPairer2: BiFunction<Unit, Boolean, Pair<Unit, Boolean>> {
    override fun apply(t1: Unit, t2: Boolean) = t1 to t2
}
