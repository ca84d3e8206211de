/*
 * Drops the Boolean flag and returns the Unit held in the pair's first slot.
 */
package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

object TrackedItemDetailsPmOnCreateSkipWhileInProgress15 : (Pair<Unit, Boolean>) -> Unit {

    override fun invoke(pair: Pair<Unit, Boolean>) = pair.first
}
