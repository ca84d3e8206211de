/*
 * Maps a Unit-and-Boolean pair back to its Unit, leaving the flag behind.
 */
package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

object TrackedItemDetailsPmOnCreateSkipWhileInProgress3 : (Pair<Unit, Boolean>) -> Unit {

    override fun invoke(pair: Pair<Unit, Boolean>) = pair.first
}
