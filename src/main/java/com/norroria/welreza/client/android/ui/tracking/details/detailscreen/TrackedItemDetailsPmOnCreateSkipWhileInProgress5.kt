/*
 * Yields the opposite of the pair's flag: (Unit, true) maps to false.
 */
package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

object TrackedItemDetailsPmOnCreateSkipWhileInProgress5 : (Pair<Unit, Boolean>) -> Boolean {

    override fun invoke(pair: Pair<Unit, Boolean>) = !pair.second
}
