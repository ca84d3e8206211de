/*
 * Inverts the Boolean in the pair, so a pair carrying false yields true.
 */
package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

object TrackedItemDetailsPmOnCreateSkipWhileInProgress2 : (Pair<Unit, Boolean>) -> Boolean {

    override fun invoke(pair: Pair<Unit, Boolean>) = !pair.second
}
