/*
 * Zips a value and a Boolean into a Pair; no other transformation happens here.
 */
package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import io.reactivex.functions.BiFunction

object TrackedItemDetailsPmOnCreateSkipWhileInProgress7 : BiFunction<Any?, Boolean, Pair<Any?, Boolean>> {
    override fun apply(value: Any, inProgress: Boolean) = value to inProgress
}
