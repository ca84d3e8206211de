/*
 * Strips a pair down to its Unit part; the Boolean flag is thrown away.
 */
package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

object TrackedItemDetailsPmOnCreateSkipWhileInProgress9 : (Pair<Unit, Boolean>) -> Unit {

    override fun invoke(pair: Pair<Unit, Boolean>) = pair.first
}
