/*
 * Packs its two arguments into one Pair in call order, without changing either of them.
 */
package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import io.reactivex.functions.BiFunction

object TrackedItemDetailsPmOnCreateSkipWhileInProgress13 : BiFunction<Any?, Boolean, Pair<Any?, Boolean>> {
    override fun apply(value: Any, inProgress: Boolean) = value to inProgress
}
