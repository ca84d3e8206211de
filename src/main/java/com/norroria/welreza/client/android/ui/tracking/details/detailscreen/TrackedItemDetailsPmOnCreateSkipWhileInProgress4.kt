/*
 * Builds Pair(value, inProgress) from its arguments, keeping the value first and the flag second.
 */
package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import io.reactivex.functions.BiFunction

object TrackedItemDetailsPmOnCreateSkipWhileInProgress4 : BiFunction<Any?, Boolean, Pair<Any?, Boolean>> {
    override fun apply(value: Any, inProgress: Boolean) = value to inProgress
}
