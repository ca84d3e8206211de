/*
 * A BiFunction that pairs a string with a boolean flag, so an Rx combine step can emit both
 * together.
 */
package com.norroria.welreza.client.android.ui.sendezp.searchorg

import io.reactivex.functions.BiFunction

object InProgressCombiner : BiFunction<String, Boolean, Pair<String, Boolean>> {

    override fun apply(t1: String, t2: Boolean): Pair<String, Boolean> = t1 to t2
}
