/*
 * Returns the pair's first element, the Unit, ignoring whatever the Boolean flag holds.
 */
package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

object TrackedItemDetailsPmOnCreateSkipWhileInProgress6 : (Pair<Unit, Boolean>) -> Unit {

    override fun invoke(pair: Pair<Unit, Boolean>) = pair.first
}
