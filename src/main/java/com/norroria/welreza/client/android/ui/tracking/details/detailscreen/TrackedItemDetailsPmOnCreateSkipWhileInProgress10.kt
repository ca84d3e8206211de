/*
 * BiFunction pairing an incoming value with the Boolean flag, so (x, true) becomes Pair(x, true).
 */
package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import io.reactivex.functions.BiFunction

object TrackedItemDetailsPmOnCreateSkipWhileInProgress10 : BiFunction<Any?, Boolean, Pair<Any?, Boolean>> {
    override fun apply(value: Any, inProgress: Boolean) = value to inProgress
}
