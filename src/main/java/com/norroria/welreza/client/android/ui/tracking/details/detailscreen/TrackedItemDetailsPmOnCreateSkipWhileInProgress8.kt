/*
 * Answers true exactly when the pair's Boolean is false, the logical not of it.
 */
package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

object TrackedItemDetailsPmOnCreateSkipWhileInProgress8 : (Pair<Unit, Boolean>) -> Boolean {

    override fun invoke(pair: Pair<Unit, Boolean>) = !pair.second
}
