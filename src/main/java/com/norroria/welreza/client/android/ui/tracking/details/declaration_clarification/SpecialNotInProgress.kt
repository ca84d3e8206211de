/*
 * Negates the pair's Boolean half and ignores its Unit half.
 */
package com.norroria.welreza.client.android.ui.tracking.details.declaration_clarification

object SpecialNotInProgress : (Pair<Unit, Boolean>) -> Boolean {
    override fun invoke(pair: Pair<Unit, Boolean>) =
        !pair.second
}
