/*
 * Joins a value with a Boolean flag into a Pair, value first and flag second, both unchanged.
 */
package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import io.reactivex.functions.BiFunction

object TrackedItemDetailsPmOnCreateSkipWhileInProgress1 : BiFunction<Any?, Boolean, Pair<Any?, Boolean>> {
    override fun apply(value: Any, inProgress: Boolean) = value to inProgress
}
