/*
 * Returns the pair's first Boolean, so (true, false) gives true; the second is ignored.
 */
package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

object TrackedItemDetailsPmOnCreateSkipWhileInProgress12 : (Pair<Boolean, Boolean>) -> Boolean {

    override fun invoke(pair: Pair<Boolean, Boolean>) = pair.first
}
