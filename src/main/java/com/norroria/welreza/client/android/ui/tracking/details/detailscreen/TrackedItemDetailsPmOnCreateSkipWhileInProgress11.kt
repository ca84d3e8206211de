/*
 * Negates the pair's second Boolean: (a, false) gives true, (a, true) gives false.
 */
package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

object TrackedItemDetailsPmOnCreateSkipWhileInProgress11 : (Pair<Boolean, Boolean>) -> Boolean {

    override fun invoke(pair: Pair<Boolean, Boolean>) = !pair.second
}
