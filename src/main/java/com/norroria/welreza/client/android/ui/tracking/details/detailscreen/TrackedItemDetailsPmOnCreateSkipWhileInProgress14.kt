/*
 * True only for pairs whose Boolean half is false: (Unit, false) passes, (Unit, true) fails.
 */
package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

object TrackedItemDetailsPmOnCreateSkipWhileInProgress14 : (Pair<Unit, Boolean>) -> Boolean {

    override fun invoke(pair: Pair<Unit, Boolean>) = !pair.second
}
